package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served);
 * no member of it is called.
 */
public final class dc0 {
}
