package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Stand-in for a Bundleable of the Yandex Mobile Ads SDK's ExoPlayer copy (not served); b rebuilds
 * one from the Bundle it was saved to.
 */
public final class yv implements wf_2 {
    public final Bundle bundle;

    public yv(Bundle bundle) {
        this.bundle = bundle;
    }

    public static yv b(Bundle bundle) {
        return new yv(bundle);
    }
}
