package remote;

import android.content.Context;

import com.android.volley.Response;

import errors.ErrorHandler;

/**
 * Fetches the JSON document at source (a path on the content server) for the sayings screen.
 * Failures are only logged through {@link ErrorHandler}.
 */
public final class SayingsRepository {

    private SayingsRepository() {
    }

    @SuppressWarnings("unchecked")
    public static void load(Context context, Response.Listener listener, String source) {
        RemoteClient.fetchCatalog(context, source, listener, ErrorHandler.INSTANCE);
    }
}
