package com.yandex.mobile.ads.common;

/**
 * Stand-in for Yandex Mobile Ads' AdImpressionData (the SDK is not served); no member of it is
 * called.
 */
public interface AdImpressionData {
}
