package com.google.android.gms.common.api.internal;

/**
 * Stand-in for kotlinx.coroutines' launch(scope, context, block) under the shrinker-merged name that
 * the ads/billing SDK calls; the served coroutines package has no such name: runs the block at once
 * on the calling thread.
 */
public final class p0_2 {
    public static void k(Object scope, Object context, Runnable block, int defaults) {
        // Runs inline; launch dispatches via context.
        block.run();
    }
}
