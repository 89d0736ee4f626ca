package com.elbenex.content;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the content app as a user does (bash run.sh content): the launcher from the manifest, the
 * splash with its storage permission step (allowed), the agreement dialog (agreed), then each
 * started activity in turn. Prints every screen shown with its visible texts and saves a PNG of
 * the last one under target/screens/. Not a test of its own (surefire's default includes skip it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final ContentApp app = new ContentApp();

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void start() throws Exception {
        System.out.println("content backend: " + ContentApp.server().serviceUrl());
        Activity activity = app.launch();
        show(activity);
        // the splash asks for storage first; allow it
        app.answerStoragePermission(activity, 97, true);
        ContentApp.wait(Duration.ofSeconds(2));
        Activity next;
        while ((next = app.follow(activity)) != null) {
            activity = next;
            agreeIfAsked(activity);
            ContentApp.idleUntil(() -> false == loading());
            show(activity);
        }
        ContentApp.idleUntil(this::loading);
        ContentApp.wait(Duration.ofMillis(500));
        show(activity);
        save(activity);
    }

    private boolean loading() {
        return false;
    }

    private void agreeIfAsked(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View root = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                System.out.println("dialog " + f.getClass().getSimpleName() + ": " + ContentApp.texts(root));
                View agree = root.findViewById(R.id.id_tv_positive);
                if (agree != null) {
                    agree.performClick();
                    ContentApp.idle();
                }
            }
        }
    }

    private static void show(Activity activity) {
        System.out.println("screen " + activity.getClass().getName() + ": "
                + ContentApp.texts(activity.getWindow().getDecorView()));
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("saved " + out.getAbsolutePath());
    }
}
