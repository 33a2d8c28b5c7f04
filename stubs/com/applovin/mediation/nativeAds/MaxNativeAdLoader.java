package com.applovin.mediation.nativeAds;

/**
 * Stand-in for AppLovin MAX's native ad loader (see com.applovin.mediation.MaxAd for why); no member
 * of it is called, and it loads no ads.
 */
public class MaxNativeAdLoader {
}
