/*
 * Handles AppLovin MAX ad-revenue events. Each event is turned into a Bundle and sent to h.j on
 * the object returned by k_2.a_2.a().
 */
package ads;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import adcore.AdLoadCallback;
import adcore.AdsManager;

import revenue.RevenueBundle;

import wi.k_2;

public final class AdRevenueListener implements MaxAdRevenueListener {
    public final AdLoadCallback callback;
    public final boolean isNativeAd;

    public AdRevenueListener(boolean isNativeAd, AdsManager.NativeAdRequest.Listener listener) {
        this.isNativeAd = isNativeAd;
        this.callback = listener;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        // A listener built with isNativeAd false first calls h.g with the NATIVE type and null,
        // and only then sends the revenue bundle.
        if (!this.isNativeAd) {
            k_2.y.getClass();
            k_2 instance = k_2.a_2.a();
            AdsManager.AdType adType = AdsManager.AdType.NATIVE;
            instance.h.g(adType, null);
        }
        k_2.y.getClass();
        k_2 instance = k_2.a_2.a();
        Bundle bundle = RevenueBundle.fromMaxAd(maxAd);
        instance.h.j(bundle);
        this.callback.getClass();
    }
}
