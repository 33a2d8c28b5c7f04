package com.google.android.gms.common.api.internal;

/**
 * Stand-in for kotlinx.coroutines' launch(scope, context, block), which the ads/billing SDK's
 * shrinker merged into this name (coroutines are not served): runs the block at once on the calling
 * thread.
 */
public final class p0_2 {
    public static void k(Object scope, Object context, Runnable block, int defaults) {
        block.run();
    }
}
