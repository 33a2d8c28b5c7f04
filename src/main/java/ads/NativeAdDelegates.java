/*
 * Keeps a static one-element array holding a PropertyRef for a property named log on this class,
 * built from its getter's signature string.
 */
package ads;

import flows.StateFlows;

import kotlinx.coroutines.flow.l_2;
import kotlinx.coroutines.flow.r_2;

import properties.PropertyInfo;

import reflection.PropertyRef;
import reflection.ReflectionSupport;

public final class NativeAdDelegates {
    public static final PropertyInfo<Object>[] delegatedProperties;

    static {
        PropertyInfo[] props = new PropertyInfo[1];
        PropertyRef logProperty = new PropertyRef(NativeAdDelegates.class, "log", "getLog()Lcom/zipoapps/premiumhelper/log/TimberLogger;");
        ReflectionSupport.factory.getClass();
        props[0] = logProperty;
        delegatedProperties = props;
    }

    public NativeAdDelegates() {
        // Creates a state flow with null as its initial value and wraps it in an l_2.
        r_2 stateFlow = StateFlows.mutableStateFlow(null);
        new l_2<>(stateFlow);
    }
}
