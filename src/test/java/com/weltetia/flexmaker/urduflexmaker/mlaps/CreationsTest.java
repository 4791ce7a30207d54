/*
 * Covers the saved creations. The frame editor saves the next numbered PNG without overwriting an
 * existing one, then opens the viewer. Its back button asks before leaving. The creations screen
 * lists files newest first and opens the tapped one. The viewer shares a file-provider URI and
 * shows a message when the direct-share app is not installed. Files are written under the app's
 * files directory in the folder named by folder_name, and constants.AppConstants.selectedFile
 * carries the chosen file from one screen to the next.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.MyCreation;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoFrameEdit;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import constants.AppConstants;

public class CreationsTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes a real 4x4 PNG at the given name, creating the folder first. The screens therefore
     * see actual image files.
     */
    private File creation(String name) throws Exception {
        File file = new File(app.getFilesDir(), app.getString(R.string.folder_name) + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private PhotoFrameEdit frameEditor() {
        // The editor is started with a url extra, just as the frames screen starts it.
        return Robolectric.buildActivity(PhotoFrameEdit.class,
                new Intent(app, PhotoFrameEdit.class).putExtra("url", "/none/frame.png")).setup().get();
    }

    @Test
    public void frameEditorSavesNumberedPngAndOpensViewer() throws Exception {
        // One creation, 2.png, is left after an earlier one was removed: the count's name is taken.
        File earlier = creation("2.png");
        byte[] kept = Files.readAllBytes(earlier.toPath());
        PhotoFrameEdit editor = frameEditor();
        assertTrue(shadowOf(editor).clickMenuItem(R.id.save));
        assertArrayEquals(kept, Files.readAllBytes(earlier.toPath()));
        // With one file present, the next number would be 2, but 2.png is taken. The save must
        // therefore go to 3.png and leave the existing bytes unchanged.
        File saved = new File(app.getFilesDir(), app.getString(R.string.folder_name) + "/3.png");
        assertEquals(saved, AppConstants.selectedFile);
        // Bytes 1 to 3 of any PNG file spell PNG in its signature, so this proves the format
        // without decoding the image.
        assertEquals("PNG", new String(Files.readAllBytes(saved.toPath()), 1, 3, StandardCharsets.US_ASCII));
        assertEquals(PhotoView.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void frameEditorBackAsksFirst() {
        PhotoFrameEdit editor = frameEditor();
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // An AlertDialog button click posts its dismissal through the main looper, so the looper
        // is run before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The negative answer only closes the dialog; the editor stays open until back is answered
        // positively.
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void myCreationListsNewestFirstAndOpensTheTappedFile() throws Exception {
        MyCreation empty = Robolectric.buildActivity(MyCreation.class).setup().get();
        // With no saved files, the empty-state view is shown.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nodata).getVisibility());

        File first = creation("1.png");
        File second = creation("2.png");
        MyCreation creations = Robolectric.buildActivity(MyCreation.class).setup().get();
        RecyclerView list = creations.findViewById(R.id.creation_recyclerview);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The file written second comes first, so adapter position 1 holds 1.png. That is why
        // tapping position 1 must select first.
        assertEquals(Arrays.asList(second, first), creations.getCreationAdapter().files);
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(PhotoView.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
        assertEquals(first, AppConstants.selectedFile);
    }

    @Test
    public void viewerSharesTheFileAndFallsBackWithoutWhatsApp() throws Exception {
        // The viewer reads the chosen file when it is created, so it is set beforehand.
        AppConstants.selectedFile = creation("1.png");
        PhotoView viewer = Robolectric.buildActivity(PhotoView.class).setup().get();
        viewer.findViewById(R.id.share).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The URI's path is the provider root named files, then the creations folder, then the
        // file name.
        assertEquals(Uri.parse("content://com.weltetia.flexmaker.urduflexmaker.mlaps.provider/files/"
                + app.getString(R.string.folder_name) + "/1.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // From here, Robolectric throws for intents that no installed activity resolves. The
        // direct-share intent then fails the way it would on a phone without that app.
        shadowOf(app).checkActivities(true);
        viewer.findViewById(R.id.whatsapp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> shown = new ArrayList<>();
        // The message is searched for among the viewer window's views, so it must be shown inside
        // that window.
        viewer.getWindow().getDecorView().findViewsWithText(shown, "Please Install WhatsApp to share Directly",
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
