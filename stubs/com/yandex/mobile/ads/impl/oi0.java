package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.common.AdImpressionData;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * c(owner, data) reports an ad impression; nothing is reported here.
 */
public final class oi0 {
    public static void c(oi0 owner, AdImpressionData data) {
    }
}
