/*
 * Runs an in-app soft keyboard for EditText fields in place of the system one. The constructor
 * inflates a container with a tips bar and a finish button, sizes it from the screen and appends
 * it to the given layout. switchKeyboard is the entry point: it records a numeric mode and offset,
 * closes the system keyboard for the field and calls show, 400 ms later when a system keyboard was
 * actually closed. show binds a PpKeyBoardView from the activity, loads the XML layout for the
 * mode and makes it visible, and the key listener then edits the current field at its cursor or
 * turns special codes into further switches. keyboardMode and the loaded layouts are static and
 * shared by every instance.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.my.keyboard.PpKeyBoardView;
import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class KeyboardUtil {
    /**
     * Static, so the layouts last loaded are shared by every instance; currentKeyboard is assigned
     * only in setKeyboard.
     */
    public static Keyboard abcKeyboard;
    public static Keyboard symbolPageKeyboard;
    public static Keyboard symbolsKeyboard;
    public static Keyboard currentKeyboard;
    /**
     * Modes 1-5 and 8 use keyboard_view with previews off, while 6 (letters) and 7 (symbol page)
     * use keyboard_view_abc_sym with previews on; the shift key sets 11, for which show loads no
     * layout.
     */
    public static int keyboardMode = 1;
    public EditText currentEditText;
    public boolean isShowing = false;
    public Activity activity;
    public OnKeyboardDismissListener dismissListener;
    public OnKeyboardShowListener showListener;
    public PpKeyBoardView keyboardView;
    public Context context;
    public int screenWidth;
    public View anchorView;
    public ScrollView scrollView;
    /**
     * show registers the layout listener only when this is zero or more; the calls in these
     * classes pass -1.
     */
    public int verticalOffset = 0;
    public View parentLayout;
    public TextView tipsView;
    public KeyboardFocusTouchListener focusListener;
    /**
     * 0 while the plain letter layout is loaded, 1 while the shifted one is.
     */
    public int abcShiftState = 0;
    /**
     * Serves whichever key view bindKeyboardView wired up last; edits go to currentEditText at its
     * selection start, so a field must be set before a key is pressed.
     */
    public KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public final void onKey(int primaryCode, int[] keyCodes) {
            // Kept here because hide() clears currentEditText before the dismiss listener is told.
            EditText editText = KeyboardUtil.this.currentEditText;
            Editable text = KeyboardUtil.this.currentEditText.getText();
            int selectionStart = KeyboardUtil.this.currentEditText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                KeyboardUtil.this.hide();
                OnKeyboardDismissListener dismissListener = KeyboardUtil.this.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss(editText);
                    return;
                }
                return;
            }
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Removes one char before the cursor; at position 0 nothing happens, and a
                // selected range is not removed whole, only the char before its start.
                if (text != null && text.length() > 0 && selectionStart > 0) {
                    text.delete(selectionStart - 1, selectionStart);
                }
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                KeyboardUtil.this.switchKeyboard(KeyboardUtil.this.currentEditText, 11, -1);
                // switchKeyboard leaves the mode at 11 whether it reloaded or returned early
                // because 11 was already showing, so each press reaches the toggle below.
                if (KeyboardUtil.keyboardMode == 11) {
                    KeyboardUtil.this.keyboardView.setPreviewEnabled(true);
                    // Toggles between the shifted and plain letter layouts
                    if (KeyboardUtil.this.abcShiftState == 0) {
                        KeyboardUtil.this.abcShiftState = 1;
                        Log.d("inputType", "abcKeyboardif");
                        KeyboardUtil.abcKeyboard = new Keyboard(KeyboardUtil.this.context, R.xml.symbols_shift_abc);
                    } else {
                        KeyboardUtil.this.abcShiftState = 0;
                        Log.d("inputType", "abcKeyboardelse");
                        KeyboardUtil.abcKeyboard = new Keyboard(KeyboardUtil.this.context, R.xml.symbols_abc);
                    }
                    KeyboardUtil.this.setKeyboard(KeyboardUtil.abcKeyboard);
                }
            } else if (primaryCode != Keyboard.KEYCODE_DONE) {
                // Code 0 does nothing; 123123 opens mode 8, 789789 mode 7, 456456 and 741741 mode
                // 6, and any other code is typed.
                if (primaryCode != 0) {
                    // Custom key codes switch between keyboard modes
                    if (primaryCode == 123123) {
                        KeyboardUtil.this.switchKeyboard(KeyboardUtil.this.currentEditText, 8, -1);
                    } else if (primaryCode != 456456) {
                        if (primaryCode == 789789) {
                            KeyboardUtil.this.switchKeyboard(KeyboardUtil.this.currentEditText, 7, -1);
                        } else if (primaryCode != 741741) {
                            // The code is cast to one UTF-16 char, e.g. 97 inserts 'a'; values
                            // above 0xFFFF lose their high bits.
                            text.insert(selectionStart, Character.toString((char) primaryCode));
                        } else {
                            KeyboardUtil.this.switchKeyboard(KeyboardUtil.this.currentEditText, 6, -1);
                        }
                    } else {
                        KeyboardUtil.this.switchKeyboard(KeyboardUtil.this.currentEditText, 6, -1);
                    }
                }
            } else if (KeyboardUtil.this.keyboardView.getRightType() == 4) {
                // Done with right key type 4 hides the keyboard, then reports the field that was
                // saved before hide cleared it.
                KeyboardUtil.this.hide();
                OnKeyboardDismissListener dismissListener = KeyboardUtil.this.dismissListener;
                if (dismissListener != null) {
                    KeyboardUtil.this.keyboardView.getRightType();
                    dismissListener.onDismiss(editText);
                }
            } else if (KeyboardUtil.this.keyboardView.getRightType() == 5) {
                // Type 5 reports the field but keeps the keyboard open; with any other type, done
                // does nothing.
                OnKeyboardDismissListener dismissListener = KeyboardUtil.this.dismissListener;
                if (dismissListener != null) {
                    KeyboardUtil.this.keyboardView.getRightType();
                    dismissListener.onDismiss(KeyboardUtil.this.currentEditText);
                }
            }
        }

        @Override
        public final void onPress(int primaryCode) {
            // Previews stay off in modes 1-5 and 8; in other modes they are off only for shift,
            // delete, codes 123123, 456456 and 789789, and space (32), e.g. pressing 'a' in mode 6
            // shows one.
            if (KeyboardUtil.keyboardMode == 8 || KeyboardUtil.keyboardMode == 1 || KeyboardUtil.keyboardMode == 3 || KeyboardUtil.keyboardMode == 2 || KeyboardUtil.keyboardMode == 5 || KeyboardUtil.keyboardMode == 4) {
                KeyboardUtil.this.keyboardView.setPreviewEnabled(false);
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT || primaryCode == Keyboard.KEYCODE_DELETE || primaryCode == 123123 || primaryCode == 456456 || primaryCode == 789789 || primaryCode == 32) {
                KeyboardUtil.this.keyboardView.setPreviewEnabled(false);
            } else {
                KeyboardUtil.this.keyboardView.setPreviewEnabled(true);
            }
        }

        @Override
        public final void onRelease(int primaryCode) {
            // Outside mode 8, releasing shift turns previews back on.
            if (KeyboardUtil.keyboardMode != 8 && primaryCode == Keyboard.KEYCODE_SHIFT) {
                KeyboardUtil.this.keyboardView.setPreviewEnabled(true);
            }
        }

        @Override
        public final void onText(CharSequence charSequence) {
            // Nothing happens when no field is active.
            EditText editText = KeyboardUtil.this.currentEditText;
            if (editText != null) {
                CharSequence text = editText.getText();
                int selectionStart = KeyboardUtil.this.currentEditText.getSelectionStart();
                KeyboardUtil.this.currentEditText.getSelectionEnd();
                // setText replaces the whole content with before-cursor + inserted + after-cursor,
                // so only the selection start matters and a selected range stays in place.
                KeyboardUtil.this.currentEditText.setText(text.subSequence(0, selectionStart) + charSequence.toString() + text.subSequence(selectionStart, text.length()));
                // The cursor moves past the inserted text, e.g. inserting two chars at 3 leaves it
                // at 5.
                Selection.setSelection(KeyboardUtil.this.currentEditText.getText(), selectionStart + charSequence.length());
            }
        }

        @Override
        public final void swipeDown() {
        }

        @Override
        public final void swipeLeft() {
        }

        @Override
        public final void swipeRight() {
        }

        @Override
        public final void swipeUp() {
        }
    };
    /**
     * Inflated from the input layout in the constructor and also stored as anchorView.
     */
    public View keyboardContainer;

    public interface OnKeyboardDismissListener {
        void onDismiss(EditText editText);
    }

    public interface OnKeyboardShowListener {
        void onShow(EditText editText);
    }

    /**
     * context must be an Activity because it is cast. Sizes are screen fractions: side margins are
     * 4.07% of width, the keyboard 39.1% of height and its top bar 5.3%; on a 1080x2340 screen
     * that gives 43 px, 914 px and 124 px after truncation.
     */
    public KeyboardUtil(Context context, LinearLayout linearLayout, ScrollView scrollView) {
        this.context = context;
        this.activity = (Activity) context;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.keyboardContainer = LayoutInflater.from(this.context).inflate(R.layout.input, null);
        this.keyboardContainer.setVisibility(View.GONE);
        this.keyboardContainer.setBackgroundColor(this.activity.getResources().getColor(R.color.product_list_bac));
        LinearLayout keyboardLayout = (LinearLayout) this.keyboardContainer;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) keyboardLayout.getLayoutParams();
        RelativeLayout relativeLayout = (RelativeLayout) keyboardLayout.findViewById(R.id.keyboard_view_top_rl);
        this.tipsView = (TextView) keyboardLayout.findViewById(R.id.keyboard_tips_tv);
        TextView textView = (TextView) keyboardLayout.findViewById(R.id.keyboard_view_finish);
        setHorizontalMargins(this.tipsView, (int) (((float) this.screenWidth) * 0.0407f), 0);
        this.tipsView.setVisibility(View.VISIBLE);
        setHorizontalMargins(textView, 0, (int) (((float) this.screenWidth) * 0.0407f));
        textView.setOnClickListener(new HideClickListener());
        int keyboardHeight = (int) (((float) this.activity.getResources().getDisplayMetrics().heightPixels) * 0.391f);
        // The container was inflated with no parent, so it normally has no params yet, and new
        // ones are built with the computed height.
        if (layoutParams == null) {
            keyboardLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));
        } else {
            layoutParams.height = keyboardHeight;
        }
        // This cast needs the top bar to sit directly in a LinearLayout within the input layout.
        LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        if (topLayoutParams == null) {
            relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (((float) this.activity.getResources().getDisplayMetrics().heightPixels) * 0.053f)));
        } else {
            topLayoutParams.height = (int) (0.053f * ((float) this.activity.getResources().getDisplayMetrics().heightPixels));
        }
        // The container becomes the last child of linearLayout and stays hidden until show.
        linearLayout.addView(this.anchorView = this.keyboardContainer);
        View view = this.keyboardContainer;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            Log.d("KeyboardUtil", "visible");
        }
        this.scrollView = scrollView;
        this.parentLayout = linearLayout;
        this.focusListener = new KeyboardFocusTouchListener(this);
    }

    /**
     * The container's window token is null until the container is attached to a window.
     */
    public final void hideSystemKeyboard() {
        ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.keyboardContainer.getWindowToken(), 0);
    }

    /**
     * keyboardView is null until bindKeyboardView has run, so this must come after it.
     */
    public final void setKeyboard(Keyboard keyboard) {
        currentKeyboard = keyboard;
        this.keyboardView.setKeyboard(keyboard);
    }

    /**
     * Only relative or linear layout params are changed, with top and bottom margins set to 0; any
     * other params leave the view as it is.
     */
    public final void setHorizontalMargins(View view, int left, int right) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            marginLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            marginLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        } else {
            return;
        }
        marginLayoutParams.setMargins(left, 0, right, 0);
    }

    /**
     * Each call binds the key view for keyboardMode and builds a fresh Keyboard from XML; a mode
     * with no branch, such as 11, keeps the view and layout bound before.
     */
    public final void show(EditText editText) {
        this.currentEditText = editText;
        View view = this.keyboardContainer;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        PpKeyBoardView ppKeyBoardView = this.keyboardView;
        if (ppKeyBoardView != null) {
            ppKeyBoardView.setVisibility(View.GONE);
        }
        int mode = keyboardMode;
        if (mode == 1) {
            bindKeyboardView(R.id.keyboard_view);
            this.keyboardView.setPreviewEnabled(false);
            Keyboard keyboard = new Keyboard(this.context, R.xml.symbols);
            symbolsKeyboard = keyboard;
            setKeyboard(keyboard);
        } else if (mode == 2) {
            bindKeyboardView(R.id.keyboard_view);
            this.keyboardView.setPreviewEnabled(false);
            Keyboard keyboard = new Keyboard(this.context, R.xml.symbols_finish);
            symbolsKeyboard = keyboard;
            setKeyboard(keyboard);
        } else if (mode == 3) {
            bindKeyboardView(R.id.keyboard_view);
            this.keyboardView.setPreviewEnabled(false);
            Keyboard keyboard = new Keyboard(this.context, R.xml.symbols_point);
            symbolsKeyboard = keyboard;
            setKeyboard(keyboard);
        } else if (mode == 4) {
            bindKeyboardView(R.id.keyboard_view);
            this.keyboardView.setPreviewEnabled(false);
            Keyboard keyboard = new Keyboard(this.context, R.xml.symbols_x);
            symbolsKeyboard = keyboard;
            setKeyboard(keyboard);
        } else if (mode == 5) {
            bindKeyboardView(R.id.keyboard_view);
            this.keyboardView.setPreviewEnabled(false);
            Keyboard keyboard = new Keyboard(this.context, R.xml.symbols_next);
            symbolsKeyboard = keyboard;
            setKeyboard(keyboard);
        } else if (mode == 6) {
            bindKeyboardView(R.id.keyboard_view_abc_sym);
            this.keyboardView.setPreviewEnabled(true);
            Keyboard keyboard = new Keyboard(this.context, R.xml.symbols_abc);
            // The plain letter layout is loaded, so the next shift press must shift it.
            this.abcShiftState = 0;
            abcKeyboard = keyboard;
            setKeyboard(keyboard);
        } else if (mode == 7) {
            bindKeyboardView(R.id.keyboard_view_abc_sym);
            this.keyboardView.setPreviewEnabled(true);
            Keyboard keyboard = new Keyboard(this.context, R.xml.symbols_symbol);
            symbolPageKeyboard = keyboard;
            setKeyboard(keyboard);
        } else if (mode == 8) {
            bindKeyboardView(R.id.keyboard_view);
            this.keyboardView.setPreviewEnabled(false);
            Keyboard keyboard = new Keyboard(this.context, R.xml.symbols_num_abc);
            symbolsKeyboard = keyboard;
            setKeyboard(keyboard);
        }
        // isShowing is set before the show listener runs, so listeners see the keyboard as shown.
        this.isShowing = true;
        this.keyboardView.setVisibility(View.VISIBLE);
        OnKeyboardShowListener onKeyboardShowListener = this.showListener;
        if (onKeyboardShowListener != null) {
            onKeyboardShowListener.onShow(editText);
        }
        int offset = this.verticalOffset;
        // A new global layout listener is added on every show that has such an offset.
        if (offset >= 0) {
            this.parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, editText));
        }
    }

    /**
     * The view is found through the activity, so its id must be in the activity's current view
     * tree; MoveTouchListener makes it consume drag moves.
     */
    public final void bindKeyboardView(int viewId) {
        Activity hostActivity = (Activity) this.context;
        this.activity = hostActivity;
        PpKeyBoardView ppKeyBoardView = (PpKeyBoardView) hostActivity.findViewById(viewId);
        this.keyboardView = ppKeyBoardView;
        ppKeyBoardView.setEnabled(true);
        this.keyboardView.setOnKeyboardActionListener(this.keyActionListener);
        this.keyboardView.setOnTouchListener(new MoveTouchListener());
    }

    /**
     * Makes editText current, then returns true only when the input method manager was active and
     * hid a keyboard for this field's window; switchKeyboard uses that result to delay showing.
     */
    public final boolean disableSystemInput(EditText editText) {
        boolean hidden;
        this.currentEditText = editText;
        InputMethodManager inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!inputMethodManager.isActive() || !inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0)) {
            hidden = false;
        } else {
            hidden = true;
        }
        // Reflection turns off setShowSoftInputOnFocus so focus no longer raises the system
        // keyboard; when that method is missing, the TYPE_NULL input type blocks it instead.
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
            method.setAccessible(true);
            method.invoke(editText, new Object[]{Boolean.FALSE});
        } catch (NoSuchMethodException e) {
            editText.setInputType(InputType.TYPE_NULL);
            e.printStackTrace();
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return hidden;
    }

    /**
     * Only acts while showing; it calls showListener, not dismissListener, while currentEditText
     * is still set, and clears the field last.
     */
    public final void hide() {
        if (this.isShowing) {
            View view = this.keyboardContainer;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            OnKeyboardShowListener onKeyboardShowListener = this.showListener;
            if (onKeyboardShowListener != null) {
                onKeyboardShowListener.onShow(this.currentEditText);
            }
            this.isShowing = false;
            PpKeyBoardView ppKeyBoardView = this.keyboardView;
            if (ppKeyBoardView != null && ppKeyBoardView.getVisibility() == View.VISIBLE) {
                this.keyboardView.setVisibility(View.INVISIBLE);
            }
            View anchor = this.anchorView;
            if (anchor != null) {
                anchor.setVisibility(View.GONE);
            }
            this.currentEditText = null;
        }
    }

    public final void switchKeyboard(EditText editText, int mode, int offset) {
        // Returns without effect when the same field is already showing in the same mode, e.g. a
        // second tap on a field in mode 6; otherwise mode and offset are stored first because show
        // reads them.
        if (!editText.equals(this.currentEditText) || !this.isShowing || keyboardMode != mode) {
            keyboardMode = mode;
            this.verticalOffset = offset;
            View view = this.keyboardContainer;
            if (view != null && view.getVisibility() == View.VISIBLE) {
                Log.d("KeyboardUtil", "visible");
            }
            // Wait for the system keyboard to close before showing this one
            if (disableSystemInput(editText)) {
                // The Handler is bound to the calling thread's Looper, so this must be called on a
                // thread that has one, normally the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        KeyboardUtil.this.show(editText);
                    }
                }, 400L);
            } else {
                show(editText);
            }
        }
    }

    /**
     * Set on the finish label in the top bar; it hides the keyboard without calling the dismiss
     * listener.
     */
    public final class HideClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            KeyboardUtil.this.hide();
        }
    }
}
