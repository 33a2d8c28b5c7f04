package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * c is the step ui.volume2.ViewUpdateRunnable calls; it does nothing here.
 */
public final class xp0 {
    public static void c(xp0 owner) {
    }
}
