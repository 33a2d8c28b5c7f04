package measurementapi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the measurement SDK's API interface (not usable from outside its library), which
 * app.analytics.MeasurementBridge implements.
 */
public interface MeasurementApi {
    long getServiceTime();

    void setUserId(String userId);

    List getConditionalUserProperties(String name, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void setDefaultEventParameters(Bundle parameters);

    void logEventInternal(String origin, String name, Bundle parameters);

    void setMinimumSessionDuration(String duration);

    void clearConditionalUserProperty(String name, String origin, Bundle parameters);

    int getMaxUserProperties(String origin);

    String getAppInstanceId();

    String getCurrentScreenClass();

    String getCurrentScreenName();

    String getGmpAppId();
}
