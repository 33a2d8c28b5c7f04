package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the measurement SDK's result holder under its minified name: a task puts one string
 * in with a(String); Z(millis) waits that long for it and gives null if none came.
 */
public final class r0_2 {
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile String result;

    public void a(String value) {
        result = value;
        latch.countDown();
    }

    public String Z(long timeoutMillis) {
        try {
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
