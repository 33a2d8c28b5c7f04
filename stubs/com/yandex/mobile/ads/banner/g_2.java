package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequest;

/**
 * Stand-in for a Yandex Mobile Ads banner class under its minified name (the SDK is not served):
 * a(owner, request) is its load-banner step, which app.tasks.TaskRunnable calls; no ad is loaded
 * here.
 */
public final class g_2 {
    public static void a(g_2 owner, AdRequest request) {
    }
}
