/*
 * Reads one JSON object into a FileEntry through its Builder, taking "filename" as a string and
 * "contents" as Base64 text decoded to bytes. Any other key is skipped, nested values included.
 */
package app.config;

import android.util.Base64;
import android.util.JsonReader;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;

import files.FileEntry;

import java.io.IOException;

import store.JsonStore;

import request.JsonFormat;
import request.JsonSink;

/**
 * JSON parser for {@link FileEntry}.
 */
public final class FileEntryParser implements JsonCodec.Parser, JsonFormat.Encoder {

    /**
     * INSTANCE and SECOND_INSTANCE are distinct objects, but with no instance fields they parse
     * identically.
     */
    public static final FileEntryParser INSTANCE = new FileEntryParser();

    public static final FileEntryParser SECOND_INSTANCE = new FileEntryParser();

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        JsonStore store = JsonCodec.store;
        FileEntry.Builder builder = new FileEntry.Builder();

        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "filename":
                    builder.setFilename(reader.nextString());
                    break;
                case "contents":
                    // Malformed Base64 text makes decode throw IllegalArgumentException, which
                    // leaves parse mid-object.
                    builder.setContents(Base64.decode(reader.nextString(), Base64.NO_WRAP));
                    break;
                default:
                    // skipValue consumes a whole nested object or array, so unknown keys never
                    // leave the reader out of step.
                    reader.skipValue();
                    break;
            }
        }
        // The loop ends only when hasNext is false, so the reader is at the closing brace that
        // endObject requires.
        reader.endObject();

        return builder.build();
    }

    @Override
    public final void write(JsonSink sink) {
        int state = MainActivity.state;
    }

}
