package report.serialization;

import app.json.JsonEncoder;
import app.json.JsonEncoderConfig;
import report.model.SessionEvent;

/**
 * Stand-in for Crashlytics' report JSON transform (not usable from outside its library):
 * JSON_ENCODER writes a SessionEvent as {"timestamp":…,"type":…}.
 */
public final class ReportJsonTransform {
    public static final JsonEncoder JSON_ENCODER;

    static {
        JsonEncoderConfig config = new JsonEncoderConfig();
        config.skipNulls = true;
        config.objectEncoders.put(SessionEvent.class, (encoders.ObjectEncoder<SessionEvent>) (event, context) -> {
            context.add(new encoders.FieldDescriptor("timestamp"), event.timestamp);
            context.add(new encoders.FieldDescriptor("type"), event.type);
        });
        JSON_ENCODER = new JsonEncoder(config);
    }
}
