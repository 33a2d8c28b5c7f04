package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement-SDK task under its minified name: sets the user id.
 */
public final class n1_2 implements Runnable {
    public final m2_2 service;
    public final String userId;

    public n1_2(m2_2 service, String userId) {
        this.service = service;
        this.userId = userId;
    }

    @Override
    public void run() {
        service.userId = userId;
    }
}
