package com.yandex.mobile.ads.impl;

/**
 * Stand-in for the Yandex Mobile Ads SDK's analytics collector (not served): J tells a listener
 * about a format change. The stand-in has no player events, so it tells nobody.
 */
public final class kn {

    public static void J(x8_2.a_2 eventTime, bc0 format, int reason, x8_2 listener) {
    }
}
