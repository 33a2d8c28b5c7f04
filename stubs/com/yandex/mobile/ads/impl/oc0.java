package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * a_2.b(owner, value, listener) is the step app.tasks.QueryRunnable calls; it does nothing here.
 */
public final class oc0 {
    public static final class a_2 {
        public static void b(a_2 owner, oc0 value, dc0 listener) {
        }
    }
}
