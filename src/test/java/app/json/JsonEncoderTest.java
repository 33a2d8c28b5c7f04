/*
 * Checks that JsonEncoder writes an object through the field-by-field ObjectEncoder registered for
 * its class. It encodes the same Item twice, once with skipNulls on and once with it off. The
 * output is compared as exact strings, so field order, escaping and the absence of whitespace all
 * matter.
 */
package app.json;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;

@RunWith(RobolectricTestRunner.class)
public class JsonEncoderTest {
    enum Kind { BIG }

    static final class Item {
        /**
         * Holds a double quote, so the output must escape it as a backslash followed by a quote.
         */
        final String name = "a\"b";
        /**
         * The three bytes must come out as one Base64 string, not as a JSON array of numbers.
         */
        final byte[] data = {1, 2, 3};
        final Kind kind = Kind.BIG;
        /**
         * Always null, so this field is the only difference between the two expected outputs.
         */
        final String note = null;
        final int count = 3;
    }

    static String encode(boolean skipNulls) throws Exception {
        JsonEncoderConfig config = new JsonEncoderConfig();
        config.skipNulls = skipNulls;
        // Fields are written in the order they are added here, and the exact-string assertions
        // depend on that order.
        config.objectEncoders.put(Item.class, (ObjectEncoder<Item>) (item, context) -> {
            context.add(new FieldDescriptor("name"), item.name);
            context.add(new FieldDescriptor("data"), item.data);
            context.add(new FieldDescriptor("kind"), item.kind);
            context.add(new FieldDescriptor("note"), item.note);
            context.add(new FieldDescriptor("count"), item.count);
            // A list holding a Long and a Boolean, expected as a JSON array of a bare number and a
            // bare true.
            context.add(new FieldDescriptor("tags"), Arrays.asList(1L, true));
        });
        StringWriter out = new StringWriter();
        new JsonEncoder(config).encode(new Item(), out);
        return out.toString();
    }

    /** Escaped text, bytes as Base64, enums by name, lists as arrays; a null field is written or left out. */
    @Test
    public void encodesObjectFieldsAsJson() throws Exception {
        // With skipNulls on, note is left out entirely rather than written as null.
        assertEquals("{\"name\":\"a\\\"b\",\"data\":\"AQID\",\"kind\":\"BIG\",\"count\":3,\"tags\":[1,true]}", encode(true));
        assertEquals("{\"name\":\"a\\\"b\",\"data\":\"AQID\",\"kind\":\"BIG\",\"note\":null,\"count\":3,\"tags\":[1,true]}", encode(false));
    }
}
