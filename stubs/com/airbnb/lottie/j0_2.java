package com.airbnb.lottie;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Lottie's LottieTask under its minified name: d is its result once there, a its
 * success listeners and b its failure listeners; b(value) tells each success listener the value.
 */
public final class j0_2<T> {
    public final Set<f0_2<T>> a = new LinkedHashSet<>();
    public final Set<f0_2<Throwable>> b = new LinkedHashSet<>();
    public volatile i0<T> d;

    public synchronized void b(Object value) {
        for (f0_2<T> listener : new ArrayList<>(a)) {
            listener.a((T) value);
        }
    }
}
