/*
 * Helpers shared by the home tab tests. open lets a screen's openAction run against a throwaway
 * caller activity and launches the intent it recorded. tap waits for a text, finds its view,
 * climbs to the nearest ancestor with a click listener and clicks it. started and the assert
 * helpers read the next started intent and fail when none was started.
 */
package com.elbenex.content.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.ui.other.H5Activity;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.function.Consumer;

/**
 * Test helper of the home tab jobs: opens a screen through its caller's openAction, waits for
 * texts, taps the view holding a text, reads the screens started.
 */
final class HomeScreens {
    private HomeScreens() {
    }

    /** Runs the openAction with a caller activity and starts the screen it asked for. */
    static <T extends Activity> T open(ContentApp app, Consumer<Activity> openAction) {
        // A bare activity, set up so openAction can call startActivity on it; the shadow records
        // the intent instead of launching it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        openAction.accept(caller);
        // started() fails when openAction started nothing, and app.start then launches the
        // recorded intent for real.
        return app.start(started(caller));
    }

    static List<String> texts(Activity a) {
        return ContentApp.texts(a.getWindow().getDecorView());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitText(Activity a, String text) {
        // Polls the whole window's texts, so the text may appear anywhere on screen, in any view.
        assertTrue(text + " not in " + texts(a), ContentApp.idleUntil(() -> texts(a).contains(text)));
    }

    /** Taps the nearest view with a click listener around the visible text. */
    static void tap(Activity a, String text) {
        waitText(a, text);
        tap(a.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text + " not in " + ContentApp.texts(root), v);
        // Unlike ScreenViews.tap, this climbs until a view has a click listener instead of
        // stopping at the first one marked clickable.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        ContentApp.click(v);
    }

    private static View find(View root, String text) {
        // A GONE or INVISIBLE view hides its whole subtree, so texts under it are never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Intent started(Activity a) {
        // Consumes the intent, so successive calls see successive started screens.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    static void assertStarted(Activity a, Class<?> screen) {
        assertEquals(screen.getName(), started(a).getComponent().getClassName());
    }

    static void assertH5(Activity a, String url, String title) {
        Intent h5 = started(a);
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(url, h5.getStringExtra("url"));
        assertEquals(title, h5.getStringExtra("title"));
    }
}
