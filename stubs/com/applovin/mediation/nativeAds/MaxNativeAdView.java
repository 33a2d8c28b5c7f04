package com.applovin.mediation.nativeAds;

/**
 * Stand-in for AppLovin MAX's native ad view (see com.applovin.mediation.MaxAd for why); no member
 * of it is called.
 */
public class MaxNativeAdView {
}
