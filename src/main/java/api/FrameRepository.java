package api;

import android.content.Context;

import com.android.volley.Response;

import common.RemoteSources;

import remote.RemoteClient;

/**
 * Fetches the content catalog for the frames screen; the listener picks the "frames" list out of
 * the JSONObject it receives.
 */
public final class FrameRepository {

    private FrameRepository() {
    }

    @SuppressWarnings("unchecked")
    public static void fetch(Context context, Response.Listener listener, Response.ErrorListener errorListener) {
        RemoteClient.fetchCatalog(context, RemoteSources.sayingsSource, listener, errorListener);
    }
}
