package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * b is the step app.ui.panel2.ViewVisibilityTask calls; it does nothing here.
 */
public final class st0 {
    public static void b(st0 owner) {
    }
}
