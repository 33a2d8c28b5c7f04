package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement-SDK task under its minified name: answers the current screen's name.
 */
public final class s1_2 implements Runnable {
    public final m2_2 service;
    public final r0_2 result;

    public s1_2(m2_2 service, r0_2 result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        result.a(service.currentScreenName);
    }
}
