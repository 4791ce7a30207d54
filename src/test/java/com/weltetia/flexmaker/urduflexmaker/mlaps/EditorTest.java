/*
 * Drives PhotoActivity under Robolectric the way a user would, through tab ids, colour rows, a
 * range slider, a gradient bar, back presses and the save menu item. It then checks the current
 * TextSticker's colours, stroke width and alignment, the sticker count, the lock state and the
 * files written. openEditor must run first in every test, since the helpers read the editor field
 * it sets. The tab and clickRow helpers drain the main looper so that work the activity posts has
 * run before the next step. The colour tab chosen last decides which paint a colour row or
 * gradient touch changes: tab10 sets the text colour and tab12 the stroke colour.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MainActivity;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoActivity;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoView;
import com.weltetia.flexmaker.urduflexmaker.mlaps.util.RangeSeekBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.jalrazo.ColorAdapter;

import app.jalrazo.TabAdapter;
import constants.AppConstants;
import stickers.TextSticker;

public class EditorTest extends AppTestBase {

    /**
     * Set by openEditor; every helper below dereferences it, so calling one before openEditor
     * throws NullPointerException.
     */
    private PhotoActivity editor;

    private void openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class)
                .putExtra("url", "file:///nowhere.png").putExtra("custom", true);
        editor = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        // Runs the tasks posted during startup before any step reads the activity's state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tab(String id) {
        // Calls the selection handler directly instead of tapping a tab row, so the id need not be
        // shown in the current tab list.
        editor.onTabSelected(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so pending work
        // runs first; a position still unbound after that fails here with NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private TextSticker text() {
        // Every check on text() needs a TextSticker selected: another sticker type fails the cast,
        // and no selection gives null, which fails at the first call on it.
        return (TextSticker) editor.stickerView.getCurrentSticker();
    }

    @Test
    public void textStickerIsStyledAndSavedAsPng() throws Exception {
        Robolectric.buildActivity(MainActivity.class).create();
        openEditor();
        // Tapping the tab row at position 2 takes the place of an onTabSelected call; the text()
        // checks below rely on it leaving a text sticker selected.
        clickRow(editor.binding.tabRecyclerView, 2);
        tab("tab10");
        // With tab10 open, colour row 3 sets the text colour, which is why the text paint reads
        // 0xFF7DFAF2 below; under tab12 the same row gives the stroke that colour instead.
        clickRow(editor.binding.colorRecyclerview, 3);
        // One press of tab8 from the start gives ALIGN_NORMAL, the first step of the cycle traced
        // in the next test.
        tab("tab8");
        assertEquals(0xFF7DFAF2, text().getTextPaint().getColor());
        assertEquals(Layout.Alignment.ALIGN_NORMAL, text().getTextAlign());

        // One creation, 2.png, is left after an earlier one was removed: the count's name is taken.
        File folder = new File(editor.getFilesDir(), editor.getString(R.string.folder_name));
        folder.mkdirs();
        Files.write(new File(folder, "2.png").toPath(), "old".getBytes());
        shadowOf(editor).clickMenuItem(R.id.save);
        // The old bytes surviving shows that the save does not write over an existing number.
        assertEquals("old", new String(Files.readAllBytes(new File(folder, "2.png").toPath())));
        File png = new File(folder, "3.png");
        byte[] bytes = Files.readAllBytes(png.toPath());
        // Decoding checks that the file is a readable bitmap, and its width matching
        // workingLayout's shows the image is rendered at the working area's laid-out size.
        assertEquals(editor.binding.workingLayout.getWidth(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        assertEquals(png, AppConstants.selectedFile);
        // The save ends by starting PhotoView.
        assertEquals(PhotoView.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formatTabsChangeTheCurrentTextSticker() {
        openEditor();
        // tab3 leaves a selected text sticker for the remaining steps to change.
        tab("tab3");
        // Repeated tab8 presses cycle the alignment NORMAL, OPPOSITE, CENTER; what follows CENTER
        // is not checked.
        tab("tab8");
        assertEquals(Layout.Alignment.ALIGN_NORMAL, text().getTextAlign());
        tab("tab8");
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, text().getTextAlign());
        tab("tab8");
        assertEquals(Layout.Alignment.ALIGN_CENTER, text().getTextAlign());

        tab("tab11");
        RangeSeekBarView slider = editor.binding.rangeSlider;
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; a press at
        // x equal to the slider's width is its far right end, which gives a stroke width of 15
        // once tab11 has opened the slider.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.getWidth(), 1, 0));
        assertEquals(15f, text().getStrokePaint().getStrokeWidth(), 0f);
        tab("tab4");
        View gradient = editor.binding.colorSliderBar;
        // Nothing is asserted after this press at the gradient's left edge under tab4; the step
        // only requires that it does not throw.
        gradient.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));

        tab("tab10");
        // Under tab10, row 2 makes the text white; under tab12, row 3 then sets only the stroke,
        // and the text stays white.
        clickRow(editor.binding.colorRecyclerview, 2);
        tab("tab12");
        clickRow(editor.binding.colorRecyclerview, 3);
        assertEquals(0xFFFFFFFF, text().getTextPaint().getColor());
        assertEquals(0xFF7DFAF2, text().getStrokePaint().getColor());

        tab("tab10");
        // A press at the gradient's right end picks black; with tab10 chosen last it goes to the
        // text paint while the stroke keeps 0xFF7DFAF2, and after tab12 the same press blackens
        // the stroke instead.
        gradient.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, gradient.getWidth(), 1, 0));
        assertEquals(0xFF000000, text().getTextPaint().getColor());
        assertEquals(0xFF7DFAF2, text().getStrokePaint().getColor());
        tab("tab12");
        gradient.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, gradient.getWidth(), 1, 0));
        assertEquals(0xFF000000, text().getStrokePaint().getColor());
    }

    @Test
    public void recycledColourRowAndTabTappedWhileUpdating() {
        openEditor();
        ColorAdapter colors = (ColorAdapter) editor.binding.colorRecyclerview.getAdapter();
        // One holder is bound to row 3 and then rebound to row 0, as RecyclerView does when it
        // recycles a view; row 0 must replace the ColorDrawable left by row 3 with a background of
        // another type.
        ColorAdapter.ColorHolder row = (ColorAdapter.ColorHolder) colors.createViewHolder(editor.binding.colorRecyclerview, 0);
        colors.bindViewHolder(row, 3);
        colors.bindViewHolder(row, 0);
        assertFalse(row.colorBox.getBackground() instanceof ColorDrawable);

        // The view is taken from the main tab list before showTextTabs switches the list to the
        // format tabs, so the click lands on a row that has since been replaced.
        View firstTab = editor.binding.tabRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        editor.showTextTabs();
        firstTab.performClick();
        // assertSame checks identity: after the stale tap, the adapter must still hold the
        // AppConstants.formatTabs list itself.
        assertSame(AppConstants.formatTabs, ((TabAdapter) editor.binding.tabRecyclerView.getAdapter()).tabs);
    }

    @Test
    public void avatarThatFailsToLoadAddsNoSticker() throws Exception {
        openEditor();
        // A failed load may throw on a thread other than the one running the test, where the
        // exception would not fail it, so the default handler collects exceptions;
        // CopyOnWriteArrayList lets the handler add while this thread reads.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            editor.onAvatarSelected("file:///nowhere/avatar.png");
            // Up to 60 rounds, each advancing the main looper's clock by 50 ms and sleeping 50 ms
            // of real time, so about 3 seconds of each, ending early at the first collected crash.
            for (int i = 0; i < 60 && crashes.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
        } finally {
            // Restored in finally so that a failure here does not leave later tests with the
            // collecting handler.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals(Collections.emptyList(), crashes);
        assertEquals(0, editor.stickerView.getStickerCount());
    }

    @Test
    public void editTabsLockUnlockAndDelete() {
        openEditor();
        // Two tab3 presses come before the lock, unlock and delete tabs; tab18 must lock the
        // sticker view, tab19 unlock it, and after tab20 one sticker must remain.
        tab("tab3");
        tab("tab3");
        tab("tab18");
        assertTrue(editor.stickerView.getLocked());
        tab("tab19");
        assertFalse(editor.stickerView.getLocked());
        tab("tab20");
        assertEquals(1, editor.stickerView.getStickerCount());
    }

    @Test
    public void backClosesPanelThenTextModeThenAsksToExit() {
        openEditor();
        tab("tab3");
        tab("tab10");
        // Back presses unwind one level each: the first hides fontsLayout but keeps the format
        // tabs, the second restores the main tabs without a dialog, and the third asks before
        // leaving.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.binding.fontsLayout.getVisibility());
        assertSame(AppConstants.formatTabs, ((TabAdapter) editor.binding.tabRecyclerView.getAdapter()).tabs);
        editor.onBackPressed();
        assertSame(AppConstants.mainTabs, ((TabAdapter) editor.binding.tabRecyclerView.getAdapter()).tabs);
        assertNull(ShadowDialog.getLatestDialog());
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the positive button posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }
}
