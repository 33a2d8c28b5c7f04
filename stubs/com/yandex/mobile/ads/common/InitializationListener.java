package com.yandex.mobile.ads.common;

/**
 * Stand-in for Yandex Mobile Ads' InitializationListener (the SDK is not served): told when the SDK
 * has started.
 */
public interface InitializationListener {
    void onInitializationCompleted();
}
