package com.applovin.exoplayer2.c;

/**
 * Stand-in for a class of the ExoPlayer copy inside AppLovin's SDK under its minified name (see
 * com.applovin.mediation.MaxAd for why com.applovin is a stand-in); no member of it is called.
 */
public final class e_2 {
}
