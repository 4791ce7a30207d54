package app.config;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.MalformedJsonException;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import store.JsonStore;

/**
 * Shared JSON reading: the parser contract, the document store, and a streaming reader that
 * builds org.json values.
 */
public final class JsonCodec {

    /**
     * Reads one value from a JSON stream.
     */
    public interface Parser {
        Object parse(JsonReader reader) throws IOException;
    }

    public static final JsonStore store = new JsonStore();

    private JsonCodec() {
    }

    /**
     * Reads the next JSON value into a JSONObject, JSONArray, String, Number, Boolean or
     * JSONObject.NULL, descending into nested objects and arrays.
     */
    public static Object parseDocument(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                JSONObject object = new JSONObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    Object value = parseDocument(reader);
                    try {
                        object.put(name, value);
                    } catch (JSONException e) {
                        // org.json refuses non-finite numbers, e.g. a literal like 1e999.
                        throw new IOException("Unsupported value for \"" + name + "\"", e);
                    }
                }
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY: {
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(parseDocument(reader));
                }
                reader.endArray();
                return array;
            }
            case STRING:
                return reader.nextString();
            case NUMBER:
                return toNumber(reader.nextString());
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return JSONObject.NULL;
            default:
                throw new MalformedJsonException("Expected a JSON value but was " + token);
        }
    }

    // Integers stay exact (Integer when they fit, else Long); fractions, exponents and integers
    // beyond the long range become Double.
    private static Number toNumber(String literal) {
        boolean integral = literal.indexOf('.') < 0 && literal.indexOf('e') < 0 && literal.indexOf('E') < 0;
        if (integral) {
            try {
                long value = Long.parseLong(literal);
                if (value == (int) value) {
                    return (int) value;
                }
                return value;
            } catch (NumberFormatException outOfRange) {
                return Double.valueOf(literal);
            }
        }
        return Double.valueOf(literal);
    }
}
