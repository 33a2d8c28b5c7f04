package com.applovin.exoplayer2.d;

/**
 * Stand-in for a class of the ExoPlayer copy inside AppLovin's SDK under its minified name (see
 * com.applovin.mediation.MaxAd for why com.applovin is a stand-in): a_2.a(owner, session, error) is
 * the DRM-error step app.tasks.SqlRunnable calls; no player runs here, so it does nothing.
 */
public final class g_2 {
    public static final class a_2 {
        public static void a(a_2 owner, g_2 session, Exception error) {
        }
    }
}
