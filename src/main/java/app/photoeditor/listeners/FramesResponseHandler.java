/*
 * Turns a Volley JSON response into the frame list of a PhotoFrames screen. Each element of the
 * frames array becomes a MediaItem holding its url, gathered in a local list. Only after the whole
 * array parses is a new PostAdapter2 built, given that list and set on the frame RecyclerView. Any
 * exception while installing the adapter is printed and dropped.
 */
package app.photoeditor.listeners;

import com.android.volley.Response;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoFrames;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import media.MediaItem;
import app.jalrazo.PostAdapter2;

public final class FramesResponseHandler implements Response.Listener {
    public final PhotoFrames photoFrames;

    public FramesResponseHandler(PhotoFrames photoFrames) {
        this.photoFrames = photoFrames;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject responseObject = (JSONObject) response;
            ArrayList<MediaItem> frames = new ArrayList<>();
            JSONArray framesArray = responseObject.getJSONArray("frames");
            // Each entry needs an integer id and a string url, or JSONException ends parsing
            // before the adapter is touched.
            for (int i = 0; i < framesArray.length(); i++) {
                JSONObject frame = framesArray.getJSONObject(i);
                int id = frame.getInt("id");
                String url = frame.getString("url");
                MediaItem item = new MediaItem();
                item.url = url;
                frames.add(item);

            }
            try {
                photoFrames.postAdapter = new PostAdapter2(this.photoFrames, this.photoFrames);

                photoFrames.getPostAdapter().items = frames;
                photoFrames.getPostAdapter().notifyDataSetChanged();
                photoFrames.getFrameRecyclerview().setAdapter(photoFrames.getPostAdapter());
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
        // The cast is erased, so the original exception is thrown as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
