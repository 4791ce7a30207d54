package remote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import common.RemoteSources;

import org.json.JSONObject;

import java.io.File;

/**
 * The app's single Volley request queue, bound to the application context so it outlives any
 * activity.
 */
public final class RemoteClient {
    private static volatile RemoteClient instance;

    private final RequestQueue requestQueue;

    private RemoteClient(Context appContext) {
        // What Volley.newRequestQueue builds, without its fallback to the platform's Apache HTTP
        // client, which Android no longer ships.
        this.requestQueue = new RequestQueue(
                new DiskBasedCache(new File(appContext.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static RemoteClient getInstance(Context context) {
        RemoteClient client = instance;
        if (client == null) {
            synchronized (RemoteClient.class) {
                client = instance;
                if (client == null) {
                    client = new RemoteClient(context.getApplicationContext());
                    instance = client;
                }
            }
        }
        return client;
    }

    public <T> void add(Request<T> request) {
        requestQueue.add(request);
    }

    /**
     * GETs the JSON object at path on the content server (see {@link RemoteSources#url}).
     * Volley calls back on the main thread.
     */
    public static void fetchCatalog(Context context, String path, Response.Listener<JSONObject> listener,
                                    Response.ErrorListener errorListener) {
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET, RemoteSources.url(context, path), null, listener, errorListener);
        getInstance(context).add(request);
    }
}
