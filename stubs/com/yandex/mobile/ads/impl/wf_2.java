package com.yandex.mobile.ads.impl;

import android.os.Bundle;

/**
 * Stand-in for the Yandex Mobile Ads SDK's bundled copy of ExoPlayer's Bundleable (not served): an
 * object that can be rebuilt from a Bundle by its a_2 (Bundleable.Creator).
 */
public interface wf_2 {

    interface a_2 {
        wf_2 fromBundle(Bundle bundle);
    }
}
