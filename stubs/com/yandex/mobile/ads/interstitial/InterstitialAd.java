package com.yandex.mobile.ads.interstitial;

/**
 * Stand-in for Yandex Mobile Ads' InterstitialAd (the SDK is not served): b is the step
 * app.volumepanel.InterstitialRequestRunnable calls; no ad is shown here, so it does nothing.
 */
public final class InterstitialAd {
    public static void b(InterstitialAd ad) {
    }
}
