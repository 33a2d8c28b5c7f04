package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * a is the step app.ui.panel2.ViewVisibilityTask and app.volume15.ActionRunnable call; it does
 * nothing here.
 */
public final class d3_2 {
    public void a() {
    }
}
