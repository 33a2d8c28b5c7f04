package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the measurement SDK's internal service under its minified name (not usable from
 * outside its library). No measurement service runs here: b(Runnable) runs a queued task at once,
 * and the tasks read and write the plain values below.
 */
public final class m2_2 {
    public String appInstanceId;
    public String userId;
    public String currentScreenClass;
    public String currentScreenName;
    public String gmpAppId;
    public String minimumSessionDuration;
    public Bundle defaultEventParameters;
    public final List<Bundle> events = new ArrayList<>();

    public void b(Runnable task) {
        // Runs inline on the caller's thread, where the SDK's service queues tasks on its own
        // executor.
        task.run();
    }

    /** The most user properties an app may set, as the measurement SDK allows. */
    public int c(String origin) {
        return 25;
    }

    public long d() {
        return System.currentTimeMillis();
    }

    public List f(String name, String prefix) {
        return Collections.emptyList();
    }

    public Map g(String origin, String prefix, boolean includeInternal) {
        return new HashMap();
    }
}
