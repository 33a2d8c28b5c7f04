package app.json;

import encoders.EncoderContext;
import encoders.EncodingException;
import encoders.ObjectEncoder;

/**
 * Stand-in for the default fallback encoder of Firebase's JSON data encoder builder: an object of a
 * type that no encoder is registered for can't be encoded.
 */
public final class FallbackObjectEncoder implements ObjectEncoder<Object> {
    @Override
    public void encode(Object value, EncoderContext context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
