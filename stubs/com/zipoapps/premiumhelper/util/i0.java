package com.zipoapps.premiumhelper.util;

/**
 * Stand-in for the ads/billing SDK's result type under its minified name (not served): b_2 is a
 * failure with its exception, c_2 a success with its value.
 */
public abstract class i0<T> {
    public static final class b_2 extends i0<Object> {
        public final Exception error;

        public b_2(Exception error) {
            this.error = error;
        }
    }

    public static final class c_2<T> extends i0<T> {
        public final T value;

        public c_2(T value) {
            this.value = value;
        }
    }
}
