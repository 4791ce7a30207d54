package data;

import android.content.Context;
import android.util.JsonReader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.config.JsonCodec;

import common.RemoteSources;

import request.JsonFormat;

/**
 * Downloads the content catalog and hands it to a parser. Blocking: call it off the main thread.
 */
public final class AssetsLoader {
    private static final int TIMEOUT_MS = 15_000;

    private AssetsLoader() {
    }

    /**
     * GETs the catalog, parses the response with parser and passes the result to its
     * applyPayload. A non-2xx status throws IOException before anything is parsed.
     */
    public static <P extends JsonCodec.Parser & JsonFormat.Decoder> void load(
            Context context, P parser, JsonFormat.Encoder encoder) throws IOException {
        String source = RemoteSources.url(context, RemoteSources.sayingsSource);

        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");

            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + source);
            }
            try (JsonReader reader = new JsonReader(new InputStreamReader(
                    new BufferedInputStream(connection.getInputStream()), StandardCharsets.UTF_8))) {
                parser.applyPayload(parser.parse(reader));
            }
        } finally {
            connection.disconnect();
        }
    }
}
