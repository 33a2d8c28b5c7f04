package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * b, c and d are steps that the merged runnables ui.volume2.ViewUpdateRunnable,
 * app.ui.panel2.ViewVisibilityTask and app.volume15.ActionRunnable call; they do nothing here.
 */
public final class da0 {
    public static void b(da0 owner) {
    }

    public static void c(da0 owner) {
    }

    public static void d(da0 owner) {
    }
}
