package com.applovin.impl.sdk.c;

/**
 * Stand-in for the AppLovin SDK's settings key (not served): a named setting with its default value.
 */
public final class b_2<T> {
    public final String name;
    public final T defaultValue;

    public b_2(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static <T> b_2<T> a(String name, T defaultValue) {
        return new b_2<>(name, defaultValue);
    }
}
