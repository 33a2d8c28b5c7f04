package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * c(owner, event) is the step app.tasks.CallbackRunnable calls; it does nothing here.
 */
public final class h01 {
    public static void c(h01 owner, a_2 event) {
    }

    public static final class a_2 {
    }
}
