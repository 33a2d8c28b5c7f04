package nativeads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/**
 * Stand-in for the ads/billing SDK's native ad callback (not served): told when a native ad is ready.
 */
public interface NativeAdCallback {
    void onNativeAdReady(MaxNativeAdLoader loader, MaxAd ad);
}
