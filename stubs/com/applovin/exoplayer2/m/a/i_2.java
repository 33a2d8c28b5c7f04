package com.applovin.exoplayer2.m.a;

/**
 * Stand-in for a class of the ExoPlayer copy inside AppLovin's SDK under its minified name (see
 * com.applovin.mediation.MaxAd for why com.applovin is a stand-in): a(owner) is the step
 * app.tasks.ActionRunnable calls; no player runs here, so it does nothing.
 */
public final class i_2 {
    public static void a(i_2 owner) {
    }
}
