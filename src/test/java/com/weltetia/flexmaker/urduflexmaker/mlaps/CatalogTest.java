package com.weltetia.flexmaker.urduflexmaker.mlaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.*;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import app.config.AssetsParser;
import app.config.FileEntryParser;
import app.jalrazo.QuoteAdapter;
import cache.AssetCache;
import data.AssetsLoader;

/**
 * Drives the screens that list catalog entries fetched from the local content server. Tapping the
 * first row opens the matching editor, or, when the screen is opened with selection=true, hands
 * the row's image URL back as the result. It also checks that the banner screen shares a content
 * URI, that sayings reach QuoteAdapter, and that the loader fills all six cached lists. A
 * malformed payload must leave every list as it was, and a refused connection or a missing network
 * must be reported to the user by a toast.
 */
public class CatalogTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The selection extra picks the mode. False means a tap starts the next screen; true means a
     * tap returns the image as the activity result.
     */
    private <T extends Activity> T open(Class<T> screen, boolean selection) {
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("selection", selection)).setup().get();
    }

    /** Waits for the fetched three rows, then taps the first. */
    private static void tapFirstRow(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        // The served catalog has three entries in each list. If that number changes, this wait
        // times out after 15 s.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Rows are bound during layout passes run from the looper, so the first row's holder may
        // come some time after the adapter reports its count.
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static void assertOpened(Activity from, Class<?> screen, String image) {
        // getNextStartedActivity takes the intent off the queue. Tests that also check other
        // extras look at the intent with peekNextStartedActivity first.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith(image));
        assertTrue(from.isFinishing());
    }

    private static void assertReturned(Activity from, String image) {
        assertEquals(Activity.RESULT_OK, shadowOf(from).getResultCode());
        assertTrue(shadowOf(from).getResultIntent().getStringExtra("url").endsWith(image));
        assertTrue(from.isFinishing());
    }

    @Test
    public void photoFramesOpenTheFrameEditorWithTheTappedFrame() throws Exception {
        startContentServer(app);
        PhotoFrames frames = open(PhotoFrames.class, false);
        tapFirstRow(frames, R.id.frame_recyclerview);
        assertOpened(frames, PhotoFrameEdit.class, "/img/frame1.png");
    }

    @Test
    public void customizePostOpensEditorOrReturnsTheBackground() throws Exception {
        startContentServer(app);
        CustomizePost post = open(CustomizePost.class, false);
        tapFirstRow(post, R.id.frame_recyclerview);
        // Peeking leaves the intent queued for assertOpened below. The background editor must get
        // custom=true.
        Intent next = shadowOf(post).peekNextStartedActivity();
        assertTrue(next.getBooleanExtra("custom", false));
        assertOpened(post, PhotoActivity.class, "/img/background1.png");

        CustomizePost picker = open(CustomizePost.class, true);
        tapFirstRow(picker, R.id.frame_recyclerview);
        assertReturned(picker, "/img/background1.png");
    }

    @Test
    public void profilePhotoOpensEditorOrReturnsThePost() throws Exception {
        startContentServer(app);
        ProfilePhoto profile = open(ProfilePhoto.class, false);
        tapFirstRow(profile, R.id.post_recyclerview);
        Intent next = shadowOf(profile).peekNextStartedActivity();
        // A default of true means the extra must be present and false; an absent extra would fail
        // this check.
        assertFalse(next.getBooleanExtra("custom", true));
        assertOpened(profile, PhotoActivity.class, "/img/post1.png");

        ProfilePhoto picker = open(ProfilePhoto.class, true);
        tapFirstRow(picker, R.id.post_recyclerview);
        assertReturned(picker, "/img/post1.png");
    }

    @Test
    public void socialPostSharesTheTappedBanner() throws Exception {
        startContentServer(app);
        SocialPost social = open(SocialPost.class, false);
        tapFirstRow(social, R.id.post_recyclerview);
        // Share needs the tapped banner's bitmap, which arrives from a loader thread, so the test
        // waits for it before pressing the share button.
        idleUntil(() -> social.getSharedBitmap() != null);
        social.findViewById(R.id.share).performClick();
        Intent send = shadowOf(social).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The image goes out as a content URI under the app's file provider authority, not as a
        // file path.
        assertEquals("com.weltetia.flexmaker.urduflexmaker.mlaps.provider", stream.getAuthority());
    }

    @Test
    public void sayingsReachTheQuoteAdapter() throws Exception {
        startContentServer(app);
        IKSayings sayings = open(IKSayings.class, false);
        RecyclerView list = sayings.findViewById(R.id.rvIKSaying);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertTrue(list.getAdapter() instanceof QuoteAdapter);
    }

    @Test
    public void homeLoaderFillsAllSixLists() throws Exception {
        startContentServer(app);
        // The lists are checked as soon as load returns, without running the looper, so load must
        // have filled them by then.
        AssetsLoader.load(app, AssetsParser.INSTANCE, FileEntryParser.SECOND_INSTANCE);
        for (List<?> list : lists()) {
            assertEquals(3, list.size());
        }
    }

    @Test
    public void malformedCatalogLeavesTheCacheAsItWas() throws Exception {
        JSONObject missingList = catalog();
        missingList.remove("avatar");
        JSONObject entryWithoutId = catalog();
        // Removing id from the third avatar lets the first two entries parse. This tests that a
        // failure partway through still applies nothing.
        entryWithoutId.getJSONArray("avatar").getJSONObject(2).remove("id");
        List<List<?>> before = lists();
        for (JSONObject bad : new JSONObject[]{missingList, entryWithoutId}) {
            assertThrows(JSONException.class, () -> AssetsParser.INSTANCE.applyPayload(bad));
            for (int i = 0; i < before.size(); i++) {
                // Compared by identity: after the exception, every cached list must be the very
                // object it was before.
                assertSame(before.get(i), lists().get(i));
            }
        }
    }

    @Test
    public void unreachableServerAndNoNetworkAreReported() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing
        // listening. A request there is refused, so the toast names ConnectException.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        app.getSharedPreferences("RemoteConfig", Context.MODE_PRIVATE).edit()
                .putString("server_url", "http://127.0.0.1:" + closedPort + "/").commit();
        ProfilePhoto profile = open(ProfilePhoto.class, false);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertEquals(0, profile.postAdapter.getItemCount());

        // With no active network info the device counts as offline, and the screen must say so
        // instead of making a request. The toast reset before opening it makes sure the toast read
        // here is the new one.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ShadowToast.reset();
        open(PhotoFrames.class, false);
        assertEquals("Connect to network", ShadowToast.getTextOfLatestToast());
    }

    private static JSONObject catalog() throws Exception {
        // Reads a fresh copy of the catalog file each time, so each malformed variant is edited on
        // its own.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/www/catalog.json")), "UTF-8"));
    }

    private static List<List<?>> lists() {
        // Builds the list anew on each call, so it shows the cache's current list objects.
        return Arrays.asList(AssetCache.posts, AssetCache.frames, AssetCache.banners,
                AssetCache.backgrounds, AssetCache.sayings, AssetCache.avatars);
    }
}
