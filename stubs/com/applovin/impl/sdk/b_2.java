package com.applovin.impl.sdk;

/**
 * Stand-in for the AppLovin SDK's settings key (in the served 11.5.3 it is the protected-factory
 * class com.applovin.impl.sdk.d.b, and the package name com.applovin.impl.sdk.c that the code wrote
 * is taken by a class there): a named setting with its default value.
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
