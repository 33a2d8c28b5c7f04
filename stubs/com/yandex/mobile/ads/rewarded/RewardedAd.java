package com.yandex.mobile.ads.rewarded;

/**
 * Stand-in for Yandex Mobile Ads' RewardedAd (the SDK is not served): a is the step
 * app.volume2.VisibilityTask calls; no ad is shown here, so it does nothing.
 */
public final class RewardedAd {
    public static void a(RewardedAd ad) {
    }
}
