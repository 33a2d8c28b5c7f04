package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAd. AppLovin's SDK is served, but its jar holds classes named like
 * the packages that the app's R8-merged classes use (com.applovin.exoplayer2.a, .b, .m, ...), which
 * javac can't tell apart, so com.applovin is a stand-in as a whole. getRevenue is the ad's revenue in
 * US dollars.
 */
public interface MaxAd {
    double getRevenue();
}
