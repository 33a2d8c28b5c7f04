package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * g is the step app.volumepanel.ViewActionRunnable calls; it does nothing here.
 */
public final class tt0 {
    public static void g(tt0 owner) {
    }
}
