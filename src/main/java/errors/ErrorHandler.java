package errors;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback that only logs the failure, with the HTTP status when there was a
 * response.
 */
public final class ErrorHandler implements Response.ErrorListener {
    private static final String TAG = "ErrorHandler";

    public static final ErrorHandler INSTANCE = new ErrorHandler();

    private ErrorHandler() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse != null) {
            Log.e(TAG, "Request failed with HTTP " + error.networkResponse.statusCode, error);
        } else {
            Log.e(TAG, "Request failed", error);
        }
    }
}
