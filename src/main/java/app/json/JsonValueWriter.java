/*
 * Streams Java values as JSON through Android's JsonWriter. encodeValue dispatches on runtime type
 * and recurses through arrays, collections and maps. Other objects go to a registered object
 * encoder, a value encoder or the fallback, and these call back into the add methods to write
 * fields or bare values. encodeField applies the skipNulls rule to named entries.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import encoders.EncoderContext;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import encoders.ValueSink;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonValueWriter implements EncoderContext, ValueSink  {

    /**
     * Both maps are looked up by exact runtime class, so an encoder registered for a supertype or
     * an interface is not found for a subclass.
     */
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;
    /**
     * When true, named fields whose value is null are left out. When false, they are written as
     * JSON null.
     */
    public final boolean skipNulls;
    public final JsonWriter writer;
    /**
     * This starts true, and checkOpen throws IllegalStateException whenever it is false.
     */
    public boolean open = true;

    public JsonValueWriter(
            Writer out,
            final HashMap objectEncoders,
            final HashMap valueEncoders,
            final FallbackObjectEncoder fallbackEncoder,
            final boolean skipNulls) {
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    @Override
    public EncoderContext add(FieldDescriptor field, Object value) throws IOException {
        // Object-valued fields go through encodeField, so skipNulls applies to them. The long, int
        // and boolean overloads always write both their name and their value.
        return encodeField(value, field.name);
    }

    @Override
    public EncoderContext add(FieldDescriptor field, long value) throws IOException {
        String name = field.name;
        checkOpen();
        writer.name(name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public EncoderContext add(FieldDescriptor field, int value) throws IOException {
        String name = field.name;
        checkOpen();
        writer.name(name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public EncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        String name = field.name;
        checkOpen();
        writer.name(name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ValueSink add(final String value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ValueSink add(final boolean value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    /**
     * Branch order decides the output, and the first match wins. Numbers are written before any
     * encoder lookup, so an encoder registered for Integer is never used. An enum with a
     * registered value encoder uses that encoder instead of its name.
     */
    public JsonValueWriter encodeValue(Object valueObj) throws IOException {
        if (valueObj == null) {
            writer.nullValue();
            return this;
        }
        if (valueObj instanceof Number) {
            writer.value((Number) valueObj);
            return this;
        }

        if (valueObj.getClass().isArray()) {
            // A byte array becomes a single Base64 string without line breaks, rather than a JSON
            // array of numbers.
            if (valueObj instanceof byte[]) {
                checkOpen();
                writer.value(Base64.encodeToString((byte[]) valueObj, Base64.NO_WRAP));
                return this;
            }
            writer.beginArray();
            if (valueObj instanceof int[]) {
                for (int i : (int[]) valueObj) {
                    writer.value(i);
                }
            } else if (valueObj instanceof long[]) {
                for (final long element : (long[]) valueObj) {
                    checkOpen();
                    writer.value(element);
                }
            } else if (valueObj instanceof double[]) {
                for (final double element : (double[]) valueObj) {
                    writer.value(element);
                }
            } else if (valueObj instanceof boolean[]) {
                for (final boolean element : (boolean[]) valueObj) {
                    writer.value(element);
                }
            } else if (valueObj instanceof Number[]) {

                // A Number[] also matches Object[], so this branch comes first, though both
                // recurse the same way and write null elements as JSON null.
                for (Number number : (Number[]) valueObj) {
                    encodeValue(number);
                }
            } else {
                for (Object element : (Object[]) valueObj) {
                    encodeValue(element);
                }
            }
            writer.endArray();
            return this;
        }

        if (valueObj instanceof Collection) {
            Collection<?> collection = (Collection<?>) valueObj;
            writer.beginArray();
            for (Object element : collection) {
                encodeValue(element);
            }
            writer.endArray();
            return this;
        }

        // Maps become JSON objects named by their keys. A key that is not a String fails the cast
        // and is rethrown as EncodingException naming the key and its type.
        if (valueObj instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) valueObj;
            writer.beginObject();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object key = entry.getKey();
                try {
                    // This goes through encodeField, so with skipNulls set an entry with a null
                    // value is dropped.
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException ex) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), ex);
                }
            }
            writer.endObject();
            return this;
        }


        Class<?> objectClass = valueObj.getClass();
        ObjectEncoder objectEncoder = objectEncoders.get(objectClass);
        if (objectEncoder != null) {
            // The object encoder adds its fields through this writer, so its output is wrapped in
            // braces here.
            writer.beginObject();
            objectEncoder.encode(valueObj, this);
            writer.endObject();
            return this;
        }

        Class<?> valueClass = valueObj.getClass();
        ValueEncoder valueEncoder = valueEncoders.get(valueClass);
        if (valueEncoder != null) {
            // A value encoder writes one bare value, so no braces are added.
            valueEncoder.encode(valueObj, this);
            return this;
        }

        if (valueObj instanceof Enum<?>) {
            // An enum is written as its constant name, so a constant RED becomes "RED".
            add(((Enum<?>) valueObj).name());
            return this;
        }

        // Anything still unmatched goes to the fallback encoder, wrapped in an object the same way
        // as registered object encoders.
        writer.beginObject();
        fallbackEncoder.encode(valueObj, this);
        writer.endObject();
        return this;
    }

    /**
     * With skipNulls false, the name is always written and a null value becomes JSON null. With
     * skipNulls true, a null value writes nothing at all, so a map {a=null, b=1} encodes as
     * {"b":1}.
     */
    public JsonValueWriter encodeField(Object value, String key) throws IOException {
        if (!skipNulls) {
            checkOpen();
            writer.name(key);
            if (value == null) {
                writer.nullValue();
                return this;
            }
            return encodeValue(value);
        }
        if (value == null) {
            return this;
        }
        checkOpen();
        writer.name(key);
        return encodeValue(value);
    }

    public void checkOpen() throws IOException {
        if (!open) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
