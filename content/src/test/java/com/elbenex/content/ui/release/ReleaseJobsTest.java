/*
 * Publishes travel notes from the release tab and from MineTravelsReleaseActivity against the
 * content server. It checks that the form rejects a missing text and a missing picture with
 * toasts, that the picture grid's add and delete tiles work, and what the server stores. notes is
 * the server's live travels array: each test records its size, publishes, waits for one more
 * entry, then removes that entry so the shared state is left as found. Each stored image URL is
 * checked by fetching it through TravelsJobsTest.assertUploaded.
 */
package com.elbenex.content.ui.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.Gallery;
import com.elbenex.content.R;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.MineFragment;
import com.elbenex.content.ui.mine.manage.travels.release.MineTravelsReleaseActivity;
import com.elbenex.content.ui.travels.TravelsJobsTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * Publishing a travel note: from the release tab and from my notes' 发布游记, with the
 * form's checks (text, at least one picture).
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseJobsTest {
    private final ContentApp app = new ContentApp();
    /**
     * A field read hands over the server state's own JsonArray, so notes the app publishes appear
     * here at once.
     */
    private final JsonArray notes = ContentApp.server().state().travels;

    @After
    public void tearDown() {
        app.close();
    }

    /** From tab 2: checks, two pictures picked and one deleted, published -> listed, form cleared, tab 4. */
    @Test
    public void publishFromReleaseTab() throws Exception {
        ContentApp.login("13800000001", "abc123");
        MainActivity main = app.openMain();
        ContentApp.click(main.findViewById(R.id.id_img_release));
        // shown returns the visible fragment in the main content container, which after this click
        // is the release tab.
        ReleaseFragment f = (ReleaseFragment) shown(main);
        RecyclerView grid = f.idRvPicture;

        // The text is checked before the pictures, and each refusal shows only a toast.
        ContentApp.click(f.idTvRelease);
        assertEquals("请输入您的游记内容", ShadowToast.getTextOfLatestToast());
        f.idEtReason.setText("湖边晨读，收获满满");
        ContentApp.click(f.idTvRelease);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // The add tile is always the last tile, so each round taps it and Gallery.pick supplies
        // one picture; after two rounds the grid holds 2 pictures + 1 add tile = 3 items.
        for (int i = 0; i < 2; i++) {
            ContentApp.click(lastTile(grid).findViewById(R.id.id_img_add));
            Gallery.pick(main);
        }
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, lastTile(grid).findViewById(R.id.id_img_add).getVisibility());
        // Deleting the first picture leaves 1 picture + 1 add tile = 2 items.
        ContentApp.click(grid.getChildAt(0).findViewById(R.id.id_img_delete));
        assertEquals(2, grid.getAdapter().getItemCount());

        int before = notes.size();
        ContentApp.click(f.idTvRelease);
        // The published note is expected at index before, the end of the array, and it is taken
        // out so later tests see the array as it was.
        assertTrue(ContentApp.idleUntil(() -> notes.size() == before + 1));
        JsonObject note = notes.remove(before).getAsJsonObject();
        assertTrue(ContentApp.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("湖边晨读，收获满满", note.get("travelNote").getAsString());
        assertEquals("u1", note.get("userId").getAsString());
        // Only the picture that was not deleted is sent.
        assertEquals(1, note.getAsJsonArray("imageUrls").size());
        assertUploaded(note.getAsJsonArray("imageUrls"));
        // After success the form is reset, with an empty text and only the add tile left, and the
        // main screen switches to MineFragment.
        assertEquals("", f.idEtReason.getText().toString());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertTrue(shown(main) instanceof MineFragment);
    }

    /** From my notes (MineTravelsActivity opens it for result 98): storage asked (97), published -> result 99. */
    @Test
    public void publishFromMyNotes() throws Exception {
        ContentApp.login("13800000001", "abc123");
        MineTravelsReleaseActivity release = app.start(new Intent(ContentApp.app(), MineTravelsReleaseActivity.class));
        ContentApp.click(release.findViewById(R.id.id_tv_right_btn));
        assertEquals("请输入您的游记内容", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.id_et_reason)).setText("第二次研学");
        ContentApp.click(release.findViewById(R.id.id_tv_right_btn));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = release.findViewById(R.id.id_rv_picture);
        ContentApp.click(grid.getChildAt(0).findViewById(R.id.id_img_add));
        // A denied request 97 shows 权限被拒绝 and opens no picker, so the add tile is tapped again and
        // this time the request is granted.
        app.answerStoragePermission(release, 97, false);
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
        ContentApp.click(grid.getChildAt(0).findViewById(R.id.id_img_add));
        app.answerStoragePermission(release, 97, true);
        Gallery.pick(release);

        int before = notes.size();
        ContentApp.click(release.findViewById(R.id.id_tv_right_btn));
        // A successful publish finishes the screen with result 99.
        assertTrue(ContentApp.idleUntil(release::isFinishing));
        JsonObject note = notes.remove(before).getAsJsonObject();
        assertEquals(99, shadowOf(release).getResultCode());
        assertEquals("第二次研学", note.get("travelNote").getAsString());
        assertUploaded(note.getAsJsonArray("imageUrls"));
    }

    /**
     * Checks every element of the array as a separate URL string.
     */
    private static void assertUploaded(JsonArray urls) throws java.io.IOException {
        for (JsonElement url : urls) {
            TravelsJobsTest.assertUploaded(url.getAsString());
        }
    }

    /**
     * Idles first so that tiles just added are laid out; the last child is the last tile only
     * while the whole grid is on screen.
     */
    private static View lastTile(RecyclerView grid) {
        ContentApp.idle();
        return grid.getChildAt(grid.getChildCount() - 1);
    }

    /**
     * Tabs in the content container are told apart by isHidden, and the first one that is not
     * hidden is returned.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.id_fy_content && !f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }
}
