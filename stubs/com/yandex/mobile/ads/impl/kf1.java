package com.yandex.mobile.ads.impl;

import java.util.Set;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * f and g tell each listener of a set about an event; the listeners are those of the SDK, which is
 * not here, so nothing is told.
 */
public final class kf1 {
    public static void f(Set listeners) {
    }

    public static void g(Set listeners) {
    }
}
