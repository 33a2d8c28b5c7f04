package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement-SDK task under its minified name: answers the app instance id.
 */
public final class q1_2 implements Runnable {
    public final m2_2 service;
    public final r0_2 result;

    public q1_2(m2_2 service, r0_2 result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        result.a(service.appInstanceId);
    }
}
