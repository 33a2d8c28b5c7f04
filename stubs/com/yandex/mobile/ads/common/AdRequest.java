package com.yandex.mobile.ads.common;

/**
 * Stand-in for Yandex Mobile Ads' AdRequest (the SDK is not served); no member of it is called.
 */
public final class AdRequest {
}
