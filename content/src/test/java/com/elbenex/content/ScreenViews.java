package com.elbenex.content;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: finds shown texts on a screen and taps them as a user would (the tap lands on the
 * nearest clickable view around the text), and answers the latest confirm dialog.
 */
public final class ScreenViews {
    private ScreenViews() {
    }

    /** The first visible text view under root showing exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the text shows under root (answers come on other threads); fails after 10 s. */
    public static TextView await(View root, String text) {
        if (!ContentApp.idleUntil(() -> find(root, text) != null)) {
            throw new AssertionError("not shown: " + text + " in " + ContentApp.texts(root));
        }
        return find(root, text);
    }

    /** Taps the text (its nearest clickable parent). */
    public static void tap(View root, String text) {
        View v = await(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        ContentApp.click(v);
    }

    /** Answers the latest dialog's confirm button. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            throw new AssertionError("no confirm dialog: " + dialog);
        }
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ContentApp.idle();
    }
}
