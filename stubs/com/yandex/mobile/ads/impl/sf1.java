package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * a_2.g(owner, value) is the step app.tasks.CallbackRunnable calls; it does nothing here.
 */
public final class sf1 {
    public static final class a_2 {
        public static void g(a_2 owner, ym value) {
        }
    }
}
