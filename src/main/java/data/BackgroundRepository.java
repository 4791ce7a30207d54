package data;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;

import app.config.AssetsParser;

import common.RemoteSources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import remote.RemoteClient;

/**
 * Fetches the content catalog, stores its lists in {@link cache.AssetCache} and reports whether
 * that worked.
 */
public final class BackgroundRepository {
    private static final String TAG = "BackgroundRepository";

    private BackgroundRepository() {
    }

    /**
     * onResult gets true once the cache holds the new lists, false when the catalog could not be
     * parsed (the cache is then left as it was). Network failures go to onError instead.
     */
    public static void fetch(Context context, Function1<? super Boolean, Unit> onResult,
                             Response.ErrorListener onError) {
        RemoteClient.fetchCatalog(context, RemoteSources.sayingsSource, json -> {
            try {
                AssetsParser.INSTANCE.applyPayload(json);
            } catch (Exception e) {
                // applyPayload rethrows JSONException unchecked, hence the broad catch.
                Log.e(TAG, "Malformed catalog", e);
                onResult.invoke(false);
                return;
            }
            onResult.invoke(true);
        }, onError);
    }
}
