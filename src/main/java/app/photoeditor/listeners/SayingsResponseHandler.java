/*
 * Fills the IKSayings screen from a Volley JSON response. Each element of the ik_sayings array
 * becomes a MediaItem with its url and is appended straight to the activity's sayings list. A new
 * QuoteAdapter, given IgnoreIntLambda as its callback, is then pointed at that list and set on the
 * sayings RecyclerView. Adapter setup errors are printed and dropped, and a JSONException escapes
 * unchecked.
 */
package app.photoeditor.listeners;

import com.android.volley.Response;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.IKSayings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import media.MediaItem;
import app.jalrazo.QuoteAdapter;

public final class SayingsResponseHandler implements Response.Listener {
    public final IKSayings activity;

    public SayingsResponseHandler(IKSayings activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject responseObject = (JSONObject) response;
            // Extract "ik_sayings" array
            JSONArray sayingsArray = responseObject.getJSONArray("ik_sayings");
            // Items are added as they parse, so a JSONException partway through leaves the earlier
            // entries in activity.sayings, and a second response appends after the first rather
            // than replacing it.
            for (int i = 0; i < sayingsArray.length(); i++) {
                JSONObject saying = sayingsArray.getJSONObject(i);
                int id = saying.getInt("id");
                String url = saying.getString("url");
                MediaItem item = new MediaItem();
                item.url = url;
                activity.sayings.add(item);

            }
            try {
                activity.sayingAdapter = new QuoteAdapter(activity, IgnoreIntLambda.instance);
                QuoteAdapter adapter = activity.getSayingAdapter();
                // items and originalItems refer to the same list, so a change made through one is
                // visible through the other.
                adapter.items = activity.sayings;
                adapter.originalItems = activity.sayings;
                activity.getSayingAdapter().notifyDataSetChanged();
                activity.getRvSaying().setAdapter(activity.getSayingAdapter());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }

    }

    // Lets the checked exception escape unchanged, since onResponse declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the original exception is rethrown; the return type only lets the
        // caller write throw.
        throw (T) thrown;
    }
}
