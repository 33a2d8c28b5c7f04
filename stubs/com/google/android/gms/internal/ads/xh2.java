package com.google.android.gms.internal.ads;

/**
 * Stand-in for Crashlytics' middle-out trimming, which R8 merged into this package (no part of the
 * ads SDK, and no such class is served): a trace longer than 1024 frames keeps its first 512 and its
 * last 512.
 */
public final class xh2 {
    /**
     * Fixed at 1024; Crashlytics' MiddleOutStrategy takes the size in its constructor.
     */
    public final int trimmedSize = 1024;

    public StackTraceElement[] b(StackTraceElement[] stacktrace) {
        if (stacktrace.length <= trimmedSize) {
            return stacktrace;
        }
        int backHalf = trimmedSize / 2;
        int frontHalf = trimmedSize - backHalf;
        StackTraceElement[] trimmed = new StackTraceElement[trimmedSize];
        System.arraycopy(stacktrace, 0, trimmed, 0, frontHalf);
        System.arraycopy(stacktrace, stacktrace.length - backHalf, trimmed, frontHalf, backHalf);
        return trimmed;
    }
}
