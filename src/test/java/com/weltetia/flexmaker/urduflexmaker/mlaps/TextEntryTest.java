/*
 * Checks EnterTextActivity and its KeyboardUtil. open builds the activity from a given intent and
 * runs posted work; keys sends key codes one by one straight to keyActionListener.onKey, then runs
 * posted work once. The first test makes a round trip from the editor's edit request, through
 * typing and done, back to the editor's result handling. The second covers deletion, text
 * insertion at the cursor, shift, mode switching and hiding. KeyboardUtil.keyboardMode is static,
 * so it outlives the activity that set it.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.EnterTextActivity;
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.keyboard.KeyboardUtil;
import stickers.TextSticker;

public class TextEntryTest extends AppTestBase {

    private EnterTextActivity open(Intent intent) {
        EnterTextActivity activity = Robolectric.buildActivity(EnterTextActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void keys(KeyboardUtil keyboard, int... codes) {
        for (int code : codes) {
            keyboard.keyActionListener.onKey(code, null);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedUrduTextReplacesTheEditorsTextSticker() {
        // Only a "url" extra is given here, without "custom".
        PhotoActivity editor = Robolectric.buildActivity(PhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class).putExtra("url", "x")).setup().get();
        // Once tab3 has given a text sticker, the sticker listener's edit request starts the entry
        // screen for a result; the captured intent opens that screen below.
        editor.onTabSelected("tab3");
        editor.stickerView.getOnStickerOperationListener().onStickerEditRequested(editor.stickerView.getCurrentSticker());
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();

        EnterTextActivity entry = open(request.intent);
        // The field is cleared first, then the letters ا ر د و ب are typed, and -5 deletes the one
        // before the cursor, leaving اردو.
        entry.getBinding().edQuote.getText().clear();
        keys(entry.getKeyboardHelper(), 'ا', 'ر', 'د', 'و', 'ب', -5);
        // Done must return RESULT_OK with the text in editTextValue.
        entry.getBinding().btnDone.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        Intent result = shadowOf(entry).getResultIntent();
        assertEquals("اردو", result.getStringExtra("editTextValue"));

        // After the result comes back there is still one sticker and its text has changed, so the
        // edit replaces the sticker's text rather than adding another sticker.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(1, editor.stickerView.getStickerCount());
        assertEquals("اردو", ((TextSticker) editor.stickerView.getCurrentSticker()).getText());
    }

    @Test
    public void keyboardKeysEditSwitchAndHide() {
        EnterTextActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), EnterTextActivity.class));
        KeyboardUtil keyboard = activity.getKeyboardHelper();
        activity.getBinding().edQuote.setText("ab");
        activity.getBinding().edQuote.setSelection(0);
        // With the cursor at 0, -5 has nothing before it to delete, so "ab" is unchanged.
        keys(keyboard, -5);
        assertEquals("ab", activity.getBinding().edQuote.getText().toString());
        activity.getBinding().edQuote.setSelection(1);
        // onText inserts at the cursor and moves the cursor past the insert: "ab" with the cursor
        // at 1 becomes "axyb" with the cursor at 3.
        keyboard.keyActionListener.onText("xy");
        assertEquals("axyb", activity.getBinding().edQuote.getText().toString());
        assertEquals(3, activity.getBinding().edQuote.getSelectionStart());

        // -1 toggles abcShiftState between 0 and 1 and swaps the layout, as the first key's code
        // shows: 1570 when shifted, 1575 when not.
        keys(keyboard, -1);
        assertEquals(1, keyboard.abcShiftState);
        assertEquals(1570, keyboard.keyboardView.getKeyboard().getKeys().get(0).codes[0]);
        keys(keyboard, -1);
        assertEquals(0, keyboard.abcShiftState);
        assertEquals(1575, keyboard.keyboardView.getKeyboard().getKeys().get(0).codes[0]);

        // Special codes pick the mode: 123123 gives 8, 741741 and 456456 give 6, and 789789 gives
        // 7.
        keys(keyboard, 123123);
        assertEquals(8, KeyboardUtil.keyboardMode);
        keys(keyboard, 741741);
        assertEquals(6, KeyboardUtil.keyboardMode);
        keys(keyboard, 789789);
        assertEquals(7, KeyboardUtil.keyboardMode);
        keys(keyboard, 456456);
        assertEquals(6, KeyboardUtil.keyboardMode);

        List<EditText> dismissed = new ArrayList<>();
        // Each time the keyboard hides, it reports the edited field to dismissListener.
        keyboard.dismissListener = dismissed::add;
        // -4 hides the keyboard, a tap on the field shows it again, and -3 hides it once more;
        // both hides report edQuote, so it appears twice in the list.
        keys(keyboard, -4);
        assertFalse(keyboard.isShowing);
        activity.getBinding().edQuote.performClick();
        assertTrue(keyboard.isShowing);
        keys(keyboard, -3);
        assertFalse(keyboard.isShowing);
        assertEquals(Arrays.asList(activity.getBinding().edQuote, activity.getBinding().edQuote), dismissed);
    }
}
