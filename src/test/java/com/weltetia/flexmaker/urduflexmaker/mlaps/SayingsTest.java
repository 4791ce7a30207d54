/*
 * Checks the rows of IKSayings: downloading, copying, editing and cycling the image. open seeds
 * the static AssetCache.sayings with five MediaItems whose URLs point at port 1 of the local host,
 * builds the activity and waits for row 0. It then returns the view with the given id from that
 * row, and every test calls it first because it also sets the sayings field. The download test
 * imitates MediaStore through Robolectric's content resolver shadow and writes into the app's
 * files folder; the change test reads the click listener's index state.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.IKSayings;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.jalrazo.ImageCycleClickListener;
import app.jalrazo.QuoteAdapter;
import cache.AssetCache;
import constants.AppConstants;
import media.MediaItem;

public class SayingsTest extends AppTestBase {
    /**
     * Set by open; null before it runs.
     */
    private IKSayings sayings;

    private View open(int id) throws InterruptedException {
        List<MediaItem> items = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            MediaItem item = new MediaItem();
            item.url = "http://127.0.0.1:1/saying" + i + ".png";
            items.add(item);
        }
        // Assigned before buildActivity so the activity built next sees these five items; the edit
        // and change tests compare row 0 and the selection against this same list.
        AssetCache.sayings = items;
        sayings = Robolectric.buildActivity(IKSayings.class).setup().get();
        RecyclerView list = sayings.findViewById(R.id.rvIKSaying);
        // Rows are bound after setup, so this polls until position 0 has a view holder;
        // findViewById on that row gives null for an id the row lacks.
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void downloadSavesJpegToMediaStoreAndNumberedPng() throws Exception {
        View download = open(R.id.ivDownload);
        ContentResolver resolver = sayings.getContentResolver();
        // With the next id at 0, the first insert returns EXTERNAL_CONTENT_URI/1, the Uri whose
        // stream is registered below, so the JPEG bytes land in the jpeg buffer.
        shadowOf(resolver).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), jpeg);
        // One saying, 2.png, is left after an earlier one was removed: the count's name is taken.
        File folder = new File(sayings.getFilesDir(), sayings.getString(R.string.folder_name));
        folder.mkdirs();
        Files.write(new File(folder, "2.png").toPath(), "old".getBytes());
        download.performClick();
        // The first insert must target the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(resolver).getInsertStatements().get(0).getUri());
        byte[] bytes = jpeg.toByteArray();
        // A JPEG starts with the bytes FF D8, so this shows the stream received JPEG data and not
        // just any bytes.
        assertTrue(bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8);
        // As with the editor's save, 2.png keeps its old bytes and the new file takes the name
        // 3.png, which also becomes AppConstants.selectedFile.
        assertEquals("old", new String(Files.readAllBytes(new File(folder, "2.png").toPath())));
        File png = new File(folder, "3.png");
        assertEquals(png, AppConstants.selectedFile);
        // Bytes 1 to 3 of a PNG file spell PNG, so the numbered copy is a PNG while the MediaStore
        // copy is a JPEG.
        assertEquals("PNG", new String(Files.readAllBytes(png.toPath()), 1, 3, StandardCharsets.US_ASCII));
    }

    @Test
    public void copyAndEditUseTheRowsQuote() throws Exception {
        View copy = open(R.id.ivCopy);
        String quote = sayings.getString(R.string.quote1);
        // The row's quote text view sits two levels above the copy button, and row 0 shows the
        // quote1 string.
        assertEquals(quote, ((TextView) ((View) copy.getParent().getParent()).findViewById(R.id.tvQuote)).getText().toString());
        copy.performClick();
        ClipboardManager clipboard = sayings.getSystemService(ClipboardManager.class);
        // Copying puts that exact text as the first item of the primary clip.
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((View) copy.getParent()).findViewById(R.id.ivEdit).performClick();
        // Editing starts PhotoActivity with the row's quote as "sticker", the first item's url as
        // "url" and 2 as "saying"; because getIntExtra defaults to 0 here, a missing "saying"
        // fails the check.
        Intent edit = shadowOf(sayings).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra("saying", 0));
        assertEquals(quote, edit.getStringExtra("sticker"));
        assertEquals(AssetCache.sayings.get(0).url, edit.getStringExtra("url"));
    }

    @Test
    public void changeCyclesReversedAndWraps() throws Exception {
        View change = open(R.id.ivChange);
        QuoteAdapter adapter = sayings.getSayingAdapter();
        // The listener is read back from the view so that its indexHolder state can be checked
        // between presses.
        ImageCycleClickListener cycle = (ImageCycleClickListener) shadowOf(change).getOnClickListener();
        List<MediaItem> items = AssetCache.sayings;
        // Presses run backwards through the list: the first selects item 4 and sets the index to
        // 1, and the fifth selects item 0 with the index at 5.
        for (int i = 0; i < 5; i++) {
            change.performClick();
            assertSame(items.get(4 - i), adapter.selectedItem);
            assertEquals(i + 1, cycle.indexHolder.element);
        }
        // The sixth press wraps to index 1 and item 4, and the seventh moves on to item 3.
        change.performClick();
        assertEquals(1, cycle.indexHolder.element);
        assertSame(items.get(4), adapter.selectedItem);
        change.performClick();
        assertSame(items.get(3), adapter.selectedItem);

        // With the index forced to 6, outside 1..5, the next press leaves both the index and the
        // selection unchanged.
        cycle.indexHolder.element = 6;
        change.performClick();
        assertEquals(6, cycle.indexHolder.element);
        assertSame(items.get(3), adapter.selectedItem);
    }
}
