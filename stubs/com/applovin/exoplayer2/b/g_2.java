package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.e_2;

/**
 * Stand-in for a class of the ExoPlayer copy inside AppLovin's SDK under its minified name (see
 * com.applovin.mediation.MaxAd for why com.applovin is a stand-in): a_2.b(owner, counters) is the
 * audio step app.tasks.TaskRunnable calls; no player runs here, so it does nothing.
 */
public final class g_2 {
    public static final class a_2 {
        public static void b(a_2 owner, e_2 counters) {
        }
    }
}
