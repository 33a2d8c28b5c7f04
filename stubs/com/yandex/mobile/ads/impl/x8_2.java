package com.yandex.mobile.ads.impl;

/**
 * Stand-in for an analytics listener of the Yandex Mobile Ads SDK's ExoPlayer copy (not served);
 * a_2 is the event time it is told about.
 */
public interface x8_2 {

    interface a_2 {
    }
}
