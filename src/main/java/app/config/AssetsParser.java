/*
 * Turns a JSON object holding six named arrays of media entries into lists of MediaItem and
 * publishes them into AssetCache's static fields. parse hands reading to JsonCodec.parseDocument.
 * applyPayload takes a payload object that must be a JSONObject. It builds one list per array, in
 * array order, keeping only each entry's url string. All six lists are assigned together, only
 * after every array has parsed. Any JSON error escapes unwrapped through sneakyThrow.
 */
package app.config;

import android.util.JsonReader;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;

import media.MediaItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cache.AssetCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import request.JsonFormat;

/**
 * Parses the asset payload and populates {@link AssetCache} with its media lists.
 */
public final class AssetsParser implements JsonCodec.Parser, JsonFormat.Decoder {

    /**
     * Shared singleton; the class has no instance fields, so one instance can serve every caller.
     */
    public static final AssetsParser INSTANCE = new AssetsParser();

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        return JsonCodec.parseDocument(reader);
    }

    @Override
    public final void applyPayload(Object payload) {
        try {
            // A payload that is not a JSONObject fails here with ClassCastException, which is not
            // caught because only JSONException is handled.
            JSONObject json = (JSONObject) payload;

            int state = MainActivity.state;

            List<MediaItem> posts = new ArrayList<>();
            // getJSONArray throws JSONException when the key is missing or not an array, so all
            // six keys must be present; an empty array simply yields an empty list.
            JSONArray postsArr = json.getJSONArray("posts");
            for (int i = 0; i < postsArr.length(); i++) {
                JSONObject obj = postsArr.getJSONObject(i);
                // Only url is kept, but this read still requires every entry to have an id
                // convertible to int, otherwise JSONException aborts the whole payload.
                obj.getInt("id");
                String url = obj.getString("url");
                MediaItem item = new MediaItem();
                item.url = url;
                posts.add(item);
            }

            List<MediaItem> frames = new ArrayList<>();
            JSONArray framesArr = json.getJSONArray("frames");
            for (int i = 0; i < framesArr.length(); i++) {
                JSONObject obj = framesArr.getJSONObject(i);
                obj.getInt("id");
                String url = obj.getString("url");
                MediaItem item = new MediaItem();
                item.url = url;
                frames.add(item);
            }

            List<MediaItem> banners = new ArrayList<>();
            JSONArray bannersArr = json.getJSONArray("banners");
            for (int i = 0; i < bannersArr.length(); i++) {
                JSONObject obj = bannersArr.getJSONObject(i);
                obj.getInt("id");
                String url = obj.getString("url");
                MediaItem item = new MediaItem();
                item.url = url;
                banners.add(item);
            }

            List<MediaItem> backgrounds = new ArrayList<>();
            JSONArray bgsArr = json.getJSONArray("backgrounds");
            for (int i = 0; i < bgsArr.length(); i++) {
                JSONObject obj = bgsArr.getJSONObject(i);
                obj.getInt("id");
                String url = obj.getString("url");
                MediaItem item = new MediaItem();
                item.url = url;
                backgrounds.add(item);
            }

            List<MediaItem> sayings = new ArrayList<>();
            // The JSON key here is "ik_sayings" and below it is the singular "avatar", unlike the
            // cache field names they fill.
            JSONArray sayingsArr = json.getJSONArray("ik_sayings");
            for (int i = 0; i < sayingsArr.length(); i++) {
                JSONObject obj = sayingsArr.getJSONObject(i);
                obj.getInt("id");
                String url = obj.getString("url");
                MediaItem item = new MediaItem();
                item.url = url;
                sayings.add(item);
            }

            List<MediaItem> avatars = new ArrayList<>();
            JSONArray avatarsArr = json.getJSONArray("avatar");
            for (int i = 0; i < avatarsArr.length(); i++) {
                JSONObject obj = avatarsArr.getJSONObject(i);
                obj.getInt("id");
                String url = obj.getString("url");
                MediaItem item = new MediaItem();
                item.url = url;
                avatars.add(item);
            }

            try {
                // These assignments run only after all six arrays have parsed, so an error above
                // leaves every cache field holding its previous list instead of a mix of old and
                // new.
                AssetCache.backgrounds = backgrounds;

                AssetCache.frames = frames;
                AssetCache.banners = banners;
                AssetCache.posts = posts;
                AssetCache.sayings = sayings;
                AssetCache.avatars = avatars;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            // With T inferred as RuntimeException, the checked JSONException propagates as itself
            // without a throws clause; the throw keyword only satisfies flow analysis, since
            // sneakyThrow never returns.
            throw AssetsParser.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so no runtime type check happens before the throw.
        throw (T) thrown;
    }

}
