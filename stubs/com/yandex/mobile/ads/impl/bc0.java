package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a media format of the Yandex Mobile Ads SDK's ExoPlayer copy (not served).
 */
public final class bc0 {
}
