/*
 * Entry point that encodes one value to a writer, using the configured encoders and the
 * null-skipping rule.
 */
package app.json;

import java.io.IOException;
import java.io.Writer;

public final class JsonEncoder {

    public final JsonEncoderConfig config;

    public JsonEncoder(JsonEncoderConfig config) {
        this.config = config;
    }

    public void encode(Object value, Writer writer) throws IOException {
        // Each call builds a fresh value writer, so nothing carries over between encodes.
        JsonValueWriter jsonValueWriter =
                new JsonValueWriter(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.skipNulls);
        jsonValueWriter.encodeValue(value);
        jsonValueWriter.checkOpen();
        // The flush pushes the buffered JSON out. The writer is not closed, so the caller still
        // owns it.
        jsonValueWriter.writer.flush();
    }
}
