package com.yandex.mobile.ads.impl;

/**
 * Stand-in for the Yandex Mobile Ads SDK's bundled copy of ExoPlayer's ListenerSet (not served):
 * a_2 is the event that is invoked on each listener.
 */
public final class r80 {

    public interface a_2<T> {
        void invoke(T listener);
    }
}
