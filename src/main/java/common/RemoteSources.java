package common;

import android.content.Context;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

/**
 * Where the content server lives. The base url is the "server_url" setting in the "RemoteConfig"
 * preferences, falling back to the server_url string resource.
 */
public final class RemoteSources {
    /** Path of the content catalog, relative to the base url. */
    public static final String sayingsSource = "catalog.json";

    private static final String PREFERENCES = "RemoteConfig";
    private static final String KEY_SERVER_URL = "server_url";

    private RemoteSources() {
    }

    /**
     * The server's base url, always ending with a slash. A blank setting counts as unset.
     */
    public static String baseUrl(Context context) {
        String base = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_SERVER_URL, null);
        if (base == null || base.trim().isEmpty()) {
            base = context.getString(R.string.server_url);
        }
        base = base.trim();
        return base.endsWith("/") ? base : base + "/";
    }

    /**
     * The absolute url of path on the server. Leading slashes of path are dropped so it stays
     * under the base url rather than doubling the separator.
     */
    public static String url(Context context, String path) {
        int start = 0;
        while (start < path.length() && path.charAt(start) == '/') {
            start++;
        }
        return baseUrl(context) + path.substring(start);
    }
}
