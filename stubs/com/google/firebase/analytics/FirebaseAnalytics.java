package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.m2_2;

/**
 * Stand-in for Firebase Analytics' entry class (its service field is obfuscated in the real
 * library): a is the measurement service it talks to.
 */
public final class FirebaseAnalytics {
    public final m2_2 a;

    public FirebaseAnalytics(m2_2 service) {
        this.a = service;
    }
}
