package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * d and f are steps that ui.volume2.ViewUpdateRunnable and app.volume15.ActionRunnable call; they do
 * nothing here.
 */
public final class qt0 {
    public static void d(qt0 owner) {
    }

    public static void f(qt0 owner) {
    }
}
