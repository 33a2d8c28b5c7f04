package encoders;

import java.io.IOException;

/**
 * Stand-in for Firebase encoders' ValueEncoder: writes an object as one bare value.
 */
public interface ValueEncoder<T> {
    void encode(T value, ValueSink sink) throws IOException;
}
