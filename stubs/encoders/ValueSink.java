package encoders;

import java.io.IOException;

/**
 * Stand-in for Firebase encoders' ValueEncoderContext, trimmed to the calls app.json.JsonValueWriter
 * implements: writes one bare value.
 */
public interface ValueSink {
    ValueSink add(String value) throws IOException;

    ValueSink add(boolean value) throws IOException;
}
