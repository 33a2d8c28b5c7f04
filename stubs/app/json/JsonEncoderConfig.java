package app.json;

import java.util.HashMap;

import encoders.ObjectEncoder;
import encoders.ValueEncoder;

/**
 * Stand-in for the configuration of Firebase's JSON data encoder builder: the encoders registered
 * per exact class (Strings and Booleans are written as bare values from the start, as the builder
 * does), the fallback for other objects, and whether null fields are left out.
 */
public final class JsonEncoderConfig {
    public final HashMap<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    public final FallbackObjectEncoder fallbackEncoder = new FallbackObjectEncoder();
    public boolean skipNulls;

    public JsonEncoderConfig() {
        valueEncoders.put(String.class, (ValueEncoder<String>) (value, sink) -> sink.add(value));
        // No Date encoder; Firebase's builder also registers one for timestamps.
        valueEncoders.put(Boolean.class, (ValueEncoder<Boolean>) (value, sink) -> sink.add(value.booleanValue()));
    }
}
