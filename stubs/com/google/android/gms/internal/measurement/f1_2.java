package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a measurement-SDK task under its minified name: sets the default event parameters.
 */
public final class f1_2 implements Runnable {
    public final m2_2 service;
    public final Bundle parameters;

    public f1_2(m2_2 service, Bundle parameters) {
        this.service = service;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        service.defaultEventParameters = parameters;
    }
}
