/*
 * Drives the community album screens under Robolectric, logging in before each test and closing
 * the harness after it. One test walks from the main screen's mine tab through the album list, one
 * album's photos, the remark editor and the viewer list, checking titles, the edited remark and
 * viewer names. The other uploads a picked photo from the first album row and polls until that
 * row's picture count has risen by one. Every step waits for text to appear before reading views,
 * since the lists fill in after the screen opens.
 */
package com.elbenex.content.ui.mine.community;

import static com.elbenex.content.ScreenViews.await;
import static com.elbenex.content.ScreenViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.ScreenViews;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.community.detail.CommunityDetailActivity;
import com.elbenex.content.ui.mine.community.detail.preview.CommunityDetailPreviewActivity;
import com.elbenex.content.ui.mine.community.upload.CommunityUploadPhotoActivity;
import com.elbenex.content.ui.mine.community.watcher.CommunityAlbumWatcherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Community albums: my albums, an album's photos, a photo's remark, uploading photos, who viewed an album.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class CommunityJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own harness and
     * no screen state carries over.
     */
    private final ContentApp app = new ContentApp();

    @Before
    public void login() {
        // Runs before every test so each screen opens with this account signed in.
        ContentApp.login("13800000001", "abc123");
    }

    @After
    public void tearDown() {
        // Runs after each test whether it passed or failed.
        app.close();
    }

    /** From the mine tab to an album; a changed remark is saved and shown; I am among its viewers. */
    @Test
    public void albumPhotosRemarkAndViewers() {
        MainActivity main = app.openMain();
        ContentApp.click(main.findViewById(R.id.id_ly_mine));
        ContentApp.click(main.findViewById(R.id.id_ll_community));
        Activity albums = app.follow(main);
        View root = albums.getWindow().getDecorView();
        await(root, "教研组活动");
        // Read only after the first album title appears, so the header count is the loaded value
        // and not a placeholder.
        assertEquals("2", ((TextView) albums.findViewById(R.id.id_tv_num_join)).getText().toString());

        tap(root, "湖畔夏令营");
        CommunityDetailActivity detail = (CommunityDetailActivity) app.follow(albums);
        View photos = detail.getWindow().getDecorView();
        assertEquals("湖畔夏令营", ((TextView) detail.findViewById(R.id.id_tv_title)).getText().toString());
        await(photos, "开营仪式");
        await(photos, "湖边写生");

        // Tapping the remark prompt opens the preview screen; the text typed there shows up in the
        // photo list only after the back press and the return to detail.
        tap(photos, "说点什么...");
        CommunityDetailPreviewActivity preview = (CommunityDetailPreviewActivity) app.follow(detail);
        ((EditText) preview.findViewById(R.id.id_et_remark)).setText("湖边合影");
        preview.onBackPressed();
        // Returns to detail once preview has finished, so the following await reads the refreshed
        // photo list.
        ScreenViews.finishTo(detail, preview);
        await(photos, "湖边合影");

        // The right-hand title button leads to the viewer list, where both expected viewer names
        // must appear.
        ContentApp.click(detail.findViewById(R.id.id_tv_right));
        Activity viewers = app.follow(detail);
        assertTrue(viewers instanceof CommunityAlbumWatcherActivity);
        await(viewers.getWindow().getDecorView(), "王同学");
        await(viewers.getWindow().getDecorView(), "李老师");
    }

    /** A picked photo is uploaded into the album, which then counts one more. */
    @Test
    public void uploadPhotos() throws Exception {
        // Opens the album list directly rather than through the main screen, so this test covers
        // only the upload path.
        Activity albums = app.start(new Intent(ContentApp.app(), MineCommunityActivity.class));
        View root = albums.getWindow().getDecorView();
        await(root, "教研组活动");
        RecyclerView rows = albums.findViewById(R.id.id_rv_content);
        // Row 0 is checked by title so that the count read next belongs to the album that gets the
        // upload.
        View row = rows.getChildAt(0);
        assertEquals("教研组活动", ((TextView) row.findViewById(R.id.id_tv_title)).getText().toString());
        String before = ((TextView) row.findViewById(R.id.id_tv_num_picture)).getText().toString();
        ContentApp.click(row.findViewById(R.id.id_tv_upload));
        CommunityUploadPhotoActivity upload = (CommunityUploadPhotoActivity) app.follow(albums);
        RecyclerView pictures = upload.findViewById(R.id.id_rv_picture);
        // Feeds a photo through the add cell at position 0 of the picture grid, then submits with
        // the right-hand button.
        ScreenViews.pickPhoto(upload, pictures.getChildAt(0).findViewById(R.id.id_img_add));
        ContentApp.click(upload.findViewById(R.id.id_tv_right_btn));
        ScreenViews.finishTo(albums, upload);
        // The expected count is the earlier text plus one, for example "3" becomes "4"; parseInt
        // throws if the count text is not a plain number.
        String after = String.valueOf(Integer.parseInt(before) + 1);
        // Row 0 is looked up again on every poll because the list may rebind its views after the
        // upload; idleUntil reports false if the count never matches.
        assertTrue(ContentApp.idleUntil(() -> after.equals(((TextView) rows.getChildAt(0).findViewById(R.id.id_tv_num_picture)).getText().toString())));
    }
}
