package com.applovin.exoplayer2.m;

/**
 * Stand-in for a class of the ExoPlayer copy inside AppLovin's SDK under its minified name (see
 * com.applovin.mediation.MaxAd for why com.applovin is a stand-in): a_2.h(owner, value) is the step
 * app.tasks.CallbackRunnable calls; no player runs here, so it does nothing.
 */
public final class n_2 {
    public static final class a_2 {
        public static void h(a_2 owner, o_2 value) {
        }
    }
}
