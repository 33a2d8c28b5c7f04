package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * b is the step app.ui.panel2.ViewVisibilityTask calls; it does nothing here.
 */
public final class n50 {
    public static void b(n50 owner) {
    }
}
