package com.applovin.impl.sdk.utils;

import java.io.File;
import java.util.Comparator;

/**
 * Stand-in for a file order that R8 merged into this package (no part of AppLovin, and no such class
 * is served). Kind 1, the one crash.events.EventFileStore uses, is Crashlytics' "latest session
 * first": names in descending order.
 */
public final class i0 implements Comparator<File> {
    public final int kind;

    public i0(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        return second.getName().compareTo(first.getName());
    }
}
