package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAdRevenueListener (see MaxAd for why): told when an ad earns.
 */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
