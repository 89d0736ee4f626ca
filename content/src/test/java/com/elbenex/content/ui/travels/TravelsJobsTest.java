/*
 * Exercises the info tab's travel-note list against ContentServer: paging at 20 per page, asking
 * again for a page whose load failed, like and unlike, hiding a note, comments and reports. The
 * tests edit the server's travels array directly. addNote appends notes and records them in added
 * so that tearDown can remove them, and tests that add comments or reports remove those
 * themselves. openTravels opens MainActivity on the info tab and waits for rows; row scrolls a
 * position into view and returns its item view. assertUploaded is public and static so that
 * ReleaseJobsTest can use it too.
 */
package com.elbenex.content.ui.travels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.Gallery;
import com.elbenex.content.R;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.account.login.LoginActivity;
import com.elbenex.content.ui.travels.appraise.TravelsAppraiseActivity;
import com.elbenex.content.ui.travels.report.ReportContentActivity;
import com.elbenex.content.ui.travels.report.ReportListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.ContentServer;
import server.content.TravelsEndpoints;

/**
 * Travel notes: the info tab's paged list, like, hide, comments and reports, from the
 * launcher against ContentServer.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelsJobsTest {
    private final ContentApp app = new ContentApp();
    /**
     * A live reference to the server's travels array, so changes made here are what the app reads.
     */
    private final JsonArray notes = ContentApp.server().state().travels;
    /**
     * Notes appended by addNote; tearDown removes them from notes.
     */
    private final List<JsonElement> added = new ArrayList<>();
    /**
     * Set by openTravels; tests that read main must call it first.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        added.forEach(notes::remove);
        app.close();
    }

    /** Notes newest first, 20 a page; pulling up loads the next page. */
    @Test
    public void notesArePaged() {
        // 21 extra notes with times 1600000000000 + i make more than one page; the test expects
        // the seeded note to stay first, and 旧游记0, the oldest, to come last.
        for (int i = 0; i < 21; i++) {
            addNote("旧游记" + i, 1600000000000L + i);
        }
        TravelsFragment f = openTravels();
        assertEquals(20, f.idRv.getAdapter().getItemCount());
        assertEquals("山间研学营地的夏令营结营啦！", ((TextView) row(f, 0).findViewById(R.id.id_tv_desc)).getText().toString());
        f.idSmartRefresh.autoLoadMore();
        // Done once every note in the server array is listed, which means the second page arrived.
        assertTrue(ContentApp.idleUntil(() -> f.idRv.getAdapter().getItemCount() == notes.size()));
        assertEquals("旧游记0", ((TextView) row(f, notes.size() - 1).findViewById(R.id.id_tv_desc)).getText().toString());
    }

    /** A load-more that fails is asked for again by the next pull up, so no page is skipped. */
    @Test
    public void failedPageIsLoadedAgain() {
        for (int i = 0; i < 21; i++) {
            addNote("旧游记" + i, 1600000000000L + i);
        }
        TravelsFragment f = openTravels();
        assertEquals(20, f.idRv.getAdapter().getItemCount());
        // Swaps in a search route that always fails with ApiError 500, so the next load-more gets
        // an error.
        ContentApp.server().route("GET", "/api-content/content/knowledgeDynamics/search", req -> {
            throw new ContentServer.ApiError(500, "服务繁忙");
        });
        f.idSmartRefresh.autoLoadMore();
        // Waits for the failed load to stop, then expects the 20 rows of the first page to remain.
        assertTrue(ContentApp.idleUntil(() -> !f.idSmartRefresh.isLoading()));
        assertEquals(20, f.idRv.getAdapter().getItemCount());
        // Registering the travel endpoints again is expected to restore the normal search route.
        TravelsEndpoints.register(ContentApp.server());
        // This pull must ask for the page that failed; had it been counted as loaded, the next
        // page would be fetched and the count could not reach notes.size().
        f.idSmartRefresh.autoLoadMore();
        assertTrue(ContentApp.idleUntil(() -> f.idRv.getAdapter().getItemCount() == notes.size()));
    }

    /** Like needs log-in; then like / unlike counts on the row and on the server. */
    @Test
    public void likeAndUnlike() {
        TravelsFragment f = openTravels();
        View row = row(f, 0);
        // While logged out, both like and comment start LoginActivity instead of acting.
        ContentApp.click(row.findViewById(R.id.id_ll_like));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ContentApp.click(row.findViewById(R.id.id_ll_appraise));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ContentApp.login("13800000001", "abc123");
        // Row 0 is expected to be note n2, and likes is its live array on the server.
        JsonArray likes = note("n2").getAsJsonArray("likeUserIds");
        TextView count = row.findViewById(R.id.id_tv_like);
        ContentApp.click(row.findViewById(R.id.id_ll_like));
        // Each click toggles the like: the count goes from 0 to 1 and back to 0, and u1 is added
        // to and then removed from likeUserIds.
        assertTrue(ContentApp.idleUntil(() -> "1".equals(count.getText().toString())));
        assertTrue(likes.contains(new JsonPrimitive("u1")));
        ContentApp.click(row.findViewById(R.id.id_ll_like));
        assertTrue(ContentApp.idleUntil(() -> "0".equals(count.getText().toString())));
        assertFalse(likes.contains(new JsonPrimitive("u1")));
    }

    /** More -> 屏蔽 removes the row; the server leaves the note out for this user. */
    @Test
    public void hideNote() {
        // Given the current time, this note sorts to the top and becomes row 0, the row that gets
        // hidden.
        JsonObject mine = addNote("不想再看到的游记", System.currentTimeMillis());
        ContentApp.login("13800000001", "abc123");
        TravelsFragment f = openTravels();
        int before = f.idRv.getAdapter().getItemCount();
        ContentApp.click(row(f, 0).findViewById(R.id.id_img_more));
        Dialog more = ShadowDialog.getLatestDialog();
        // id_tv_ban is the 屏蔽 entry of the more dialog.
        ContentApp.click(more.findViewById(R.id.id_tv_ban));
        assertTrue(ContentApp.idleUntil(() -> f.idRv.getAdapter().getItemCount() == before - 1));
        assertFalse(more.isShowing());
        assertTrue(mine.getAsJsonArray("blockUserIds").contains(new JsonPrimitive("u1")));
        // A full refresh asks the server again; notes whose blockUserIds holds u1 must stay out,
        // so the count remains before − 1 and the seeded note is first again.
        f.idSmartRefresh.autoRefresh();
        assertTrue(ContentApp.idleUntil(() -> !f.idSmartRefresh.isRefreshing()));
        assertEquals(before - 1, f.idRv.getAdapter().getItemCount());
        assertEquals("山间研学营地的夏令营结营啦！", ((TextView) row(f, 0).findViewById(R.id.id_tv_desc)).getText().toString());
    }

    /** The row's comments open; an empty comment is not sent; a comment is listed. */
    @Test
    public void readAndWriteComments() {
        ContentApp.login("13800000001", "abc123");
        TravelsFragment f = openTravels();
        // Row 1 is expected to be note n1, whose comments are read below.
        ContentApp.click(row(f, 1).findViewById(R.id.id_ll_appraise));
        TravelsAppraiseActivity comments = (TravelsAppraiseActivity) app.follow(main);
        View root = comments.getWindow().getDecorView();
        assertTrue(ContentApp.idleUntil(() -> ContentApp.texts(root).contains("下次也想去看看。")));
        assertTrue(ContentApp.texts(root).contains("基地环境真不错！"));

        JsonArray stored = note("n1").getAsJsonArray("comments");
        int before = stored.size();
        // With an empty input, sending must not add anything to the stored comments.
        ContentApp.click(comments.findViewById(R.id.id_tv_send));
        assertEquals(before, stored.size());
        EditText input = comments.findViewById(R.id.id_et_appraise);
        input.setText("路线安排得很好");
        ContentApp.click(comments.findViewById(R.id.id_tv_send));
        // the input is cleared once the post is answered; the reloaded list then shows the comment
        assertTrue(ContentApp.idleUntil(() -> input.getText().length() == 0 && ContentApp.texts(root).contains("路线安排得很好")));
        assertEquals(before + 1, stored.size());
        // The new comment sits at the end of the array, and it is removed there to leave n1 as it
        // was.
        stored.remove(before);
    }

    /** More -> 举报 -> a reason -> text and a picture -> report stored, both screens close. */
    @Test
    public void reportNote() throws Exception {
        ContentApp.login("13800000001", "abc123");
        TravelsFragment f = openTravels();
        ContentApp.click(row(f, 0).findViewById(R.id.id_img_more));
        ContentApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_report));
        ReportListActivity reasons = (ReportListActivity) app.follow(main);
        // The text of this reason row is expected back as reportTitle in the stored report.
        String reason = ((TextView) reasons.findViewById(R.id.id_tv_3)).getText().toString();
        assertFalse(reason.isEmpty());
        ContentApp.click(reasons.findViewById(R.id.id_tv_3));
        // peek leaves the started intent queued for app.follow while keeping a copy, so that a
        // result can be handed back to the reason list later.
        Intent opened = shadowOf(reasons).peekNextStartedActivityForResult().intent;
        ReportContentActivity report = (ReportContentActivity) app.follow(reasons);
        assertTrue(ContentApp.texts(report.getWindow().getDecorView()).contains("举报理由：" + reason));

        // With no picture chosen, submitting is refused with 请选择图片.
        ContentApp.click(report.findViewById(R.id.id_tv_right));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = report.findViewById(R.id.id_rv_picture);
        ContentApp.click(grid.getChildAt(0).findViewById(R.id.id_img_add));
        Gallery.pick(report);
        // One picked picture plus the add tile makes 2 tiles.
        assertEquals(2, grid.getAdapter().getItemCount());
        ((EditText) report.findViewById(R.id.id_et_reason)).setText("冒用他人照片");
        ContentApp.click(report.findViewById(R.id.id_tv_right));
        assertTrue(ContentApp.idleUntil(report::isFinishing));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(99, shadowOf(report).getResultCode());

        JsonArray reports = note("n2").getAsJsonArray("reports");
        // The new report is the last entry of note n2's reports, and it is removed to leave the
        // note as it was.
        JsonObject stored = reports.get(reports.size() - 1).getAsJsonObject();
        reports.remove(stored);
        assertEquals(reason, stored.get("reportTitle").getAsString());
        assertEquals("冒用他人照片", stored.get("comment").getAsString());
        // reportImageUrls is stored as one comma-separated string, which is why assertUploaded
        // takes a String.
        assertUploaded(stored.get("reportImageUrls").getAsString());

        // Handing result 99 back to the reason list finishes that screen too.
        shadowOf(reasons).receiveResult(opened, 99, null);
        assertTrue(reasons.isFinishing());
    }

    /** Each comma-separated URL was answered by the upload and serves the stored picture. */
    public static void assertUploaded(String urls) throws java.io.IOException {
        // Every part of the comma-split string must contain /files/up/ and must answer a GET with
        // a non-empty body; try-with-resources closes each response.
        for (String url : urls.split(",")) {
            assertTrue(url, url.contains("/files/up/"));
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertTrue(r.body().bytes().length > 0);
            }
        }
    }

    /**
     * Opens MainActivity on the info tab and returns its TravelsFragment once rows exist both in
     * the adapter and as laid-out children, since row needs laid-out views.
     */
    private TravelsFragment openTravels() {
        main = app.openMain();
        ContentApp.click(main.findViewById(R.id.id_ly_info));
        TravelsFragment f = null;
        // The loop does not stop early, so the last TravelsFragment in the manager is the one
        // kept.
        for (Fragment x : main.getSupportFragmentManager().getFragments()) {
            if (x instanceof TravelsFragment) {
                f = (TravelsFragment) x;
            }
        }
        assertNotNull(f);
        // f is assigned inside the loop, so it is not effectively final, and the lambda needs this
        // final copy.
        TravelsFragment shown = f;
        assertTrue(ContentApp.idleUntil(() -> shown.idRv.getAdapter().getItemCount() > 0 && shown.idRv.getChildCount() > 0));
        return f;
    }

    /** The row at this position, scrolled into view. */
    private static View row(TravelsFragment f, int position) {
        // Scrolls and then idles so the holder is bound; findViewHolderForAdapterPosition returns
        // null for a position that is not laid out, and the assert then fails.
        f.idRv.scrollToPosition(position);
        ContentApp.idle();
        RecyclerView.ViewHolder holder = f.idRv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * The id is "t" plus the time, so notes with different times get different ids; each note has
     * user u3 and no images, and it goes both into the server array and into added.
     */
    private JsonObject addNote(String text, long time) {
        JsonObject note = new JsonObject();
        note.addProperty("id", "t" + time);
        note.addProperty("userId", "u3");
        note.addProperty("userName", "王老师");
        note.addProperty("userHeadImgUrl", "");
        note.addProperty("travelNote", text);
        note.add("imageUrls", new JsonArray());
        note.addProperty("releaseTime", time);
        notes.add(note);
        added.add(note);
        return note;
    }

    /**
     * A linear search of the server array that returns the first note with this id, or fails with
     * an AssertionError.
     */
    private JsonObject note(String id) {
        for (JsonElement e : notes) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no note " + id);
    }
}
