/*
 * Adapts MeasurementApi onto the m2_2 held in service, and each method makes exactly one service
 * call. The time, property and maximum-count getters return service.d, f, g and c directly.
 * Setters and logging pack their arguments with service into a new object, pass it to service.b
 * and return nothing. The four string getters also pack a fresh r0_2 into the object given to
 * service.b, then return that r0_2's Z with a bound.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.t1_2;

import java.util.List;
import java.util.Map;

import measurementapi.MeasurementApi;

public final class MeasurementBridge implements MeasurementApi {
    public final m2_2 service;

    public MeasurementBridge(m2_2 service) {
        this.service = service;
    }

    @Override
    public final long getServiceTime() {
        return this.service.d();
    }

    @Override 
    public final void setUserId(String str) {
        this.service.b(new n1_2(this.service, str));
    }

    @Override 
    public final List getConditionalUserProperties(String str, String str2) {
        return this.service.f(str, str2);
    }

    @Override 
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.service.g(str, str2, z);
    }

    @Override 
    public final void setDefaultEventParameters(Bundle bundle) {
        this.service.b(new f1_2(this.service, bundle));
    }

    @Override 
    public final void logEventInternal(String str, String str2, Bundle bundle) {
        // logEventInternal is the only method that passes a boolean constant, true, as the last
        // b2_2 argument, after the two strings and the bundle.
        this.service.b(new b2_2(this.service, str, str2, bundle, true));
    }

    @Override 
    public final void setMinimumSessionDuration(String str) {
        this.service.b(new m1_2(this.service, str));
    }

    @Override 
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        this.service.b(new g1_2(this.service, str, str2, bundle));
    }

    @Override 
    public final int getMaxUserProperties(String str) {
        return this.service.c(str);
    }

    @Override 
    public final String getAppInstanceId() {
        // getAppInstanceId passes 50 to Z, while the other three string getters pass 500 and
        // AppInstanceIdCallable passes 120000, so each bound must be changed at its own call.
        r0_2 result = new r0_2();
        this.service.b(new q1_2(this.service, result));
        return result.Z(50L);
    }

    @Override 
    public final String getCurrentScreenClass() {
        // A new r0_2 on every call means callers on different threads each read their own result
        // object rather than a shared one.
        r0_2 result = new r0_2();
        this.service.b(new t1_2(this.service, result));
        return result.Z(500L);
    }

    @Override 
    public final String getCurrentScreenName() {
        r0_2 result = new r0_2();
        this.service.b(new s1_2(this.service, result));
        return result.Z(500L);
    }

    @Override 
    public final String getGmpAppId() {
        r0_2 result = new r0_2();
        this.service.b(new p1_2(this.service, result));
        return result.Z(500L);
    }
}
