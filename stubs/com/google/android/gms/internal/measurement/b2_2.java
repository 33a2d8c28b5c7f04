package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a measurement-SDK task under its minified name: logs an event, with its origin,
 * name and parameters.
 */
public final class b2_2 implements Runnable {
    public final m2_2 service;
    public final String origin;
    public final String name;
    public final Bundle parameters;
    public final boolean fromApp;

    public b2_2(m2_2 service, String origin, String name, Bundle parameters, boolean fromApp) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.parameters = parameters;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("parameters", parameters);
        service.events.add(event);
    }
}
