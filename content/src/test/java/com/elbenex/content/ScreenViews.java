package com.elbenex.content;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Test helper: finds shown texts on a screen and taps them as a user would (the tap lands on the
 * nearest clickable view around the text), picks album photos, hands results back and answers
 * the latest confirm dialog.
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

    /** Hands the finished child's result back to the activity that started it for a result. */
    public static void finishTo(Activity parent, Activity child) {
        if (!ContentApp.idleUntil(child::isFinishing)) {
            throw new AssertionError("still open: " + child + " " + ContentApp.texts(child.getWindow().getDecorView()));
        }
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ContentApp.idle();
    }

    /** Taps the add-picture tile (storage allowed) and picks a new small PNG in the album. */
    public static void pickPhoto(Activity activity, View addTile) throws IOException {
        shadowOf(ContentApp.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContentApp.click(addTile);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        if (pick == null || !Intent.ACTION_PICK.equals(pick.getAction())) {
            throw new AssertionError("album not opened: " + pick);
        }
        File png = File.createTempFile("photo", ".png");
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        img.setRGB(3, 3, 0xff8800);
        ImageIO.write(img, "png", png);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ContentApp.idle();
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
