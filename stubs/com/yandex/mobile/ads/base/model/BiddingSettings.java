package com.yandex.mobile.ads.base.model;

/**
 * Stand-in for Yandex Mobile Ads' BiddingSettings (the SDK is not served); no member of it is
 * called.
 */
public final class BiddingSettings {
}
