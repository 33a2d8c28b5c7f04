/*
 * Connects AppLovin MAX native-ad loader events to the app's callbacks and to a waiting coroutine
 * continuation. When an ad loads, the callback owner gets the loader and the ad, the
 * AdLoadCallback is told the load succeeded, and the continuation is resumed with an i0.c_2
 * holding vj.s_2.a. When a load fails, an AdError goes to the callback, and the continuation is
 * resumed with an i0.b_2 wrapping an IllegalStateException. Clicks are passed on to onAdClicked,
 * and expiry produces no callback.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.zipoapps.premiumhelper.util.i0;

import adcore.AdError;
import adcore.AdLoadCallback;
import adcore.AdsManager;

import kotlinx.coroutines.g_2;
import kotlinx.coroutines.h_2;

import nativeads.NativeAdCallback;

public final class NativeAdLoadListener extends MaxNativeAdListener {
    public final NativeAdCallback callbackOwner;
    public final MaxNativeAdLoader loader;
    public final AdLoadCallback callback;
    public final g_2<i0<vj.s_2>> continuation;

    public NativeAdLoadListener(AdsManager.NativeAdRequest.Callback callbackOwner, MaxNativeAdLoader maxNativeAdLoader,
                                AdsManager.NativeAdRequest.Listener listener, h_2 continuation) {
        super();
        this.callbackOwner = callbackOwner;
        this.loader = maxNativeAdLoader;
        this.callback = listener;
        this.continuation = continuation;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
        this.callbackOwner.getClass();
        this.callback.onAdClicked();
    }

    @Override
    public final void onNativeAdExpired(MaxAd maxAd) {
        this.callbackOwner.getClass();
    }

    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        this.callbackOwner.getClass();
        // A null MaxError is reported as code -1 with an empty message, giving AdError(-1, "", "",
        // null).
        int code = maxError != null ? maxError.getCode() : -1;
        String message = maxError != null ? maxError.getMessage() : null;
        this.callback.onAdFailedToLoad(new AdError(code, message == null ? "" : message, "", null));
        g_2<i0<vj.s_2>> continuation = this.continuation;
        // The continuation is resumed only while continuation.a() returns true. The exception's
        // message is the error's message, or null when maxError is null.
        if (continuation.a()) {
            continuation.resumeWith(new i0.b_2(new IllegalStateException(maxError != null ? maxError.getMessage() : null)));
        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // The owner receives the loader and the ad before onAdLoaded runs on the listener.
        this.callbackOwner.onNativeAdReady(this.loader, maxAd);
        this.callback.onAdLoaded();
        g_2<i0<vj.s_2>> continuation = this.continuation;
        if (continuation.a()) {
            continuation.resumeWith(new i0.c_2<>(vj.s_2.a));
        }
    }
}
