package encoders;

import java.io.IOException;

/**
 * Stand-in for Firebase encoders' ObjectEncoder: writes an object's fields through the context.
 */
public interface ObjectEncoder<T> {
    void encode(T value, EncoderContext context) throws IOException;
}
