package io.dcloud.UNIC241DD5;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.RecruitServer;

/**
 * Starts the recruit app under Robolectric against RecruitServer: `bash run.sh recruit`.
 * Follows the launcher through the splash (answering the consent dialog's OK), prints each screen
 * shown with its texts and saves a PNG of it under target/screens/. Not a test of its own (its name
 * is outside surefire's default includes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        RecruitServer server = RecruitTestSupport.startServer();
        try {
            grantPermissions();
            Activity activity = RecruitTestSupport.launch();
            int step = 1;
            while (activity != null) {
                Activity shown = activity;
                // the splash waits 1 s, then opens the consent dialog or the next screen
                RecruitTestSupport.runUntil(() -> consentDialog(shown) != null
                        || RecruitTestSupport.nextStarted(shown) != null, 3000);
                RecruitTestSupport.run(1500);
                DialogFragment consent = consentDialog(shown);
                print(step++, shown, consent);
                if (consent != null) {
                    consent.getDialog().findViewById(R.id.dialog_ok).performClick();
                    RecruitTestSupport.run(200);
                }
                activity = RecruitTestSupport.follow(shown);
            }
        } finally {
            server.stop();
        }
    }

    /** The user has granted the permissions the home tab asks for (no location fix on this host). */
    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
    }

    private static DialogFragment consentDialog(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return null;
        Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("splashDialog");
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing() ? (DialogFragment) f : null;
    }

    private static void print(int step, Activity activity, DialogFragment dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== [" + step + "] " + activity.getClass().getName());
        System.out.println("texts: " + RecruitTestSupport.texts(root));
        String name = activity.getClass().getSimpleName();
        save(root, name);
        if (dialog != null) {
            Dialog d = dialog.getDialog();
            View dialogRoot = d.getWindow().getDecorView();
            System.out.println("dialog " + dialog.getClass().getSimpleName() + " texts: " + RecruitTestSupport.texts(dialogRoot));
            save(dialogRoot, name + "_" + dialog.getClass().getSimpleName());
        }
    }

    private static void save(View root, String name) throws Exception {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("saved " + out.getAbsolutePath());
    }
}
