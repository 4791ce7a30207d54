package request;

import android.util.JsonWriter;

import java.io.StringWriter;

/**
 * In-memory request body: an Encoder writes JSON through {@link #writer()} and the loader sends
 * the resulting text.
 */
public final class JsonSink {
    private final StringWriter buffer = new StringWriter();
    private final JsonWriter writer = new JsonWriter(buffer);

    public JsonWriter writer() {
        return writer;
    }

    // JsonWriter writes straight through to the StringWriter, so the buffer is current without
    // a flush.
    public boolean isEmpty() {
        return buffer.getBuffer().length() == 0;
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
