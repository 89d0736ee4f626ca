/*
 * Hides the soft keyboard through the input method service, using the window that the given view
 * belongs to.
 */
package com.elbenex.content.modulesystem.utils.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class KeyboardUtils {
    private static final KeyboardUtils INSTANCE = new KeyboardUtils();

    public static KeyboardUtils getInstance() {
        return INSTANCE;
    }

    public void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token comes from the view's window, so the view must be attached to the window
            // that has the keyboard. Flags 0 hides it without conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
