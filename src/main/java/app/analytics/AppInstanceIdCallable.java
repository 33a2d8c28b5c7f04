/*
 * Fetches a value through the m2_2 held in FirebaseAnalytics field a when run as a Callable. It
 * creates an r0_2, passes it with the service inside a new z1_2 to service.b, then returns r0_2.Z.
 * Each call makes its own r0_2, so calls never share one.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final Object call() throws Exception {
        m2_2 service = this.analytics.a;
        r0_2 result = new r0_2();
        service.b(new z1_2(service, result));
        // Waits up to two minutes for the result.
        return result.Z(120000L);
    }
}
