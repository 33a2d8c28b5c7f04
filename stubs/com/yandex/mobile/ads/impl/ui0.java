package com.yandex.mobile.ads.impl;

import android.view.View;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * a(owner, view) is the step app.tasks.CallbackRunnable calls; it does nothing here.
 */
public final class ui0 {
    public static void a(ui0 owner, View view) {
    }
}
