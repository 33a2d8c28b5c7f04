package encoders;

import java.io.IOException;

/**
 * Stand-in for Firebase encoders' ObjectEncoderContext, trimmed to the calls app.json.JsonValueWriter
 * implements: adds one named field to the object being written.
 */
public interface EncoderContext {
    EncoderContext add(FieldDescriptor field, Object value) throws IOException;

    EncoderContext add(FieldDescriptor field, long value) throws IOException;

    EncoderContext add(FieldDescriptor field, int value) throws IOException;

    EncoderContext add(FieldDescriptor field, boolean value) throws IOException;
}
