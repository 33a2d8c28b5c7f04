package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a measurement-SDK task under its minified name: clears a conditional user
 * property; none is kept here, so it changes nothing.
 */
public final class g1_2 implements Runnable {
    public final m2_2 service;
    public final String name;
    public final String origin;
    public final Bundle parameters;

    public g1_2(m2_2 service, String name, String origin, Bundle parameters) {
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.parameters = parameters;
    }

    @Override
    public void run() {
    }
}
