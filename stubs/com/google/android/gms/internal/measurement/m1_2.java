package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement-SDK task under its minified name: sets the minimum session duration.
 */
public final class m1_2 implements Runnable {
    public final m2_2 service;
    public final String duration;

    public m1_2(m2_2 service, String duration) {
        this.service = service;
        this.duration = duration;
    }

    @Override
    public void run() {
        service.minimumSessionDuration = duration;
    }
}
