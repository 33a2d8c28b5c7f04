package com.airbnb.lottie;

/**
 * Stand-in for Lottie's LottieResult under its minified name (Lottie is not on the build): a is the
 * value, or b the error.
 */
public final class i0<V> {
    public final V a;
    public final Throwable b;

    public i0(V value) {
        this.a = value;
        this.b = null;
    }

    public i0(Throwable error) {
        this.a = null;
        this.b = error;
    }
}
