package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

/**
 * Stand-in for a Yandex Mobile Ads video-ad class under its minified name (the SDK is not served):
 * p and s hand a video ad to each listener of a set; the listeners are those of the SDK, which is
 * not here, so nothing is told.
 */
public final class e40 {
    public static void p(Set listeners, VideoAd videoAd) {
    }

    public static void s(Set listeners, VideoAd videoAd) {
    }
}
