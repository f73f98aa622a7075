/*
 * Drives an in-app KeyboardView that types into one EditText, switching among letter, symbol and
 * number layouts. The constructor loads all three layouts, starts on the letter one and routes
 * every key through one listener that edits text at the cursor or swaps layouts. useAltKeyboard
 * remembers whether letters or symbols were last active, so leaving the number layout returns
 * there. setupInputMode keeps the system keyboard from opening on focus.
 */
package com.ly.teacher.lyteacher.widget;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ly.teacher.lyteacher.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KeyboardHelper {

    private EditText editText;
    private Activity activity;
    // 是否大写
    private boolean useAltKeyboard;

    private final Keyboard numberKeyboard, letterKeyboard, symbolKeyboard;

    private DoneListener doneListener;

    private KeyboardView keyboardView;

    public KeyboardHelper(Activity activity, EditText editText, KeyboardView keyboardView) {
        this.activity = activity;
        this.editText = editText;
        numberKeyboard = new Keyboard(activity, R.xml.symbox_number);
        letterKeyboard = new Keyboard(activity, R.xml.symbox1);
        symbolKeyboard = new Keyboard(activity, R.xml.symbox);
        this.keyboardView = keyboardView;
        keyboardView.setKeyboard(letterKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int key, int[] key2) {
                // Text and cursor are read fresh on each key, and edits go in at the selection
                // start, so a selected range is not replaced.
                Editable text = KeyboardHelper.this.editText.getText();
                int pos = KeyboardHelper.this.editText.getSelectionStart();
                // Key -1 asks the system input method to show itself for this EditText.
                if (key == -1) {
                    showKeyboard(KeyboardHelper.this.editText);
                } else if (key == -3) {
                    // Removes the one character before the selection start; at position 0 or on
                    // empty text nothing happens.
                    if (text != null && text.length() > 0 && pos > 0) {
                        text.delete(pos - 1, pos);
                    }
                } else if (key == -9) {
                    switchKeyboardMode(false);
                } else if (key == -10) {
                    switchKeyboardMode(true);
                } else if (key > 64 && key < 91) {
                    text.insert(pos, Character.toString((char) key));
                    switchKeyboardMode(true);
                } else if (key == -5) {
                    // 数字变字母
                    toggleNumberKeyboard(false);
                } else if (key == -4) {
                    // 字母变数字
                    toggleNumberKeyboard(true);
                } else if (key == -6) {
                    // done
                    if (doneListener != null) {
                        doneListener.onDone();
                    }
                } else {
                    // Any other code is cast to a char and inserted as is; for example, code 49
                    // inserts the digit 1.
                    text.insert(pos, Character.toString((char) key));
                }
            }

            @Override
            public void onPress(int key) {

            }

            @Override
            public void onRelease(int key) {

            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeUp() {
            }

            @Override
            public void swipeDown() {
            }
        });
    }

    private void switchKeyboardMode(boolean smallLetter) {
        if (smallLetter) {
            useAltKeyboard = false;
            keyboardView.setKeyboard(letterKeyboard);
        } else {
            useAltKeyboard = true;
            keyboardView.setKeyboard(symbolKeyboard);
        }
    }

    /**
     * Entering the number layout leaves useAltKeyboard untouched, which is what lets the return
     * trip pick symbols or letters correctly.
     */
    private void toggleNumberKeyboard(boolean isNumber) {
        if (isNumber) {
            keyboardView.setKeyboard(numberKeyboard);
        } else {
            if (useAltKeyboard)
                keyboardView.setKeyboard(symbolKeyboard);
            else
                keyboardView.setKeyboard(letterKeyboard);
        }
    }

    /**
     * Works on any view, not only this helper's EditText, and ignores null. Focus is requested
     * first because showSoftInput targets the view holding input focus.
     */
    public static void showKeyboard(View edit) {
        if (edit == null) {
            return;
        }
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        if (!edit.isFocused()) {
            edit.requestFocus();
        }
        InputMethodManager inputManager = (InputMethodManager) edit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(edit, 0);
        }
    }

    /**
     * Hides the system keyboard for the whole window and, by reflection, turns off showing it on
     * focus: setShowSoftInputOnFocus from API 16, setSoftInputShownOnFocus on API 14 and 15. Below
     * API 14, or when the method is not found, the input type becomes TYPE_NULL instead. Other
     * reflection errors are only printed.
     */
    public void setupInputMode() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String methodName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (NoSuchMethodException e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void setDoneListener(DoneListener doneListener) {
        this.doneListener = doneListener;
    }

    /**
     * Only changes visibility; layout, focus and the current keyboard stay as they are.
     */
    public void showKeyboardView() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public interface DoneListener {
        void onDone();
    }

}
