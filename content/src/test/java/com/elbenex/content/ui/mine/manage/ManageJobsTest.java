/*
 * Tests the screens for managing the user's own courses, works and travel notes under Robolectric,
 * logging in before and closing the harness after each test. The course and works tests switch
 * status tabs, wait for rows to disappear, delete refused items through a confirm dialog, and
 * check the URL that the web page loads for a tapped row. That URL is built from the server's H5
 * base and the item's values, plus the token for courses. The notes test adds a note to the server
 * state before opening the list. It then checks the photo pager and the comment and publish
 * intents, and confirms that deleting the note removes it from the server state.
 */
package com.elbenex.content.ui.mine.manage;

import static com.elbenex.content.ScreenViews.await;
import static com.elbenex.content.ScreenViews.find;
import static com.elbenex.content.ScreenViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.ScreenViews;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.manage.travels.MineTravelsActivity;
import com.elbenex.content.ui.mine.manage.travels.release.MineTravelsReleaseActivity;
import com.elbenex.content.ui.mine.manage.works.MineWorksActivity;
import com.elbenex.content.ui.other.H5Activity;
import com.elbenex.content.ui.other.photo.PhotoViewPagerActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Managing my content: courses, works, resources, travel notes, with the pages they open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ManageJobsTest {
    private final ContentApp app = new ContentApp();

    @Before
    public void login() {
        ContentApp.login("13800000001", "abc123");
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** From the mine tab; status tabs filter; a refused course is deleted; a row opens its module page. */
    @Test
    public void myCoursesFromTheMineTab() {
        MainActivity main = app.openMain();
        ContentApp.click(main.findViewById(R.id.id_ly_mine));
        ContentApp.click(main.findViewById(R.id.id_ll_course_mode));
        Activity courses = app.follow(main);
        View root = courses.getWindow().getDecorView();
        await(root, "企业内训课程设计入门");
        TabLayout tabs = courses.findViewById(R.id.id_tablayout_states);
        // The tab indices used later, 0 for all and 3 for refused, rely on this order and count.
        assertEquals(5, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("未通过", tabs.getTabAt(3).getText());

        tabs.getTabAt(3).select();
        // Selecting the refused tab reloads the list, so the test waits for the all-tab title to
        // vanish before reading the refusal reason.
        assertTrue(ContentApp.idleUntil(() -> find(root, "企业内训课程设计入门") == null));
        await(root, "原因：课程大纲不完整");
        // tap acts on the 删除 shown in the refused list; after confirming, that course's title must
        // leave the list.
        tap(root, "删除");
        ScreenViews.confirm();
        assertTrue(ContentApp.idleUntil(() -> find(root, "研学旅行安全须知") == null));

        tabs.getTabAt(0).select();
        tap(root, "带班技巧十讲");
        H5Activity page = (H5Activity) app.follow(courses);
        assertEquals("课程详情", ((TextView) page.findViewById(R.id.id_tv_title)).getText().toString());
        // Robolectric's WebView shadow keeps the last URL loaded; the expected one carries the
        // module id cm3 and the current user's token.
        String url = shadowOf((WebView) page.findViewById(R.id.id_web_view)).getLastLoadedUrl();
        assertEquals(ContentApp.server().h5Url() + "/studyCourseModule.html?id=cm3&token=" + MyApp.getInstance().user.getToken(), url);
    }

    /** My works by status; a row opens the work page with its title; a refused work is deleted, then two rows in turn. */
    @Test
    public void myWorks() {
        Activity works = app.start(new Intent(ContentApp.app(), MineWorksActivity.class));
        View root = works.getWindow().getDecorView();
        await(root, "湖畔研学活动方案");
        TabLayout tabs = works.findViewById(R.id.id_tablayout_states);
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("已发布", tabs.getTabAt(2).getText());

        tap(root, "湖畔研学活动方案");
        H5Activity page = (H5Activity) app.follow(works);
        assertEquals("湖畔研学活动方案", ((TextView) page.findViewById(R.id.id_tv_title)).getText().toString());
        // Unlike the course page, the work URL carries no token, only the work's id and the two
        // query values.
        assertEquals(ContentApp.server().h5Url() + "/productDetail.html?id=d1&workType=1&height=2",
                shadowOf((WebView) page.findViewById(R.id.id_web_view)).getLastLoadedUrl());

        // Tab 3 lists refused works; deleting the one shown and confirming must remove 新员工破冰游戏集.
        tabs.getTabAt(3).select();
        await(root, "原因：图片不清晰");
        tap(root, "删除");
        ScreenViews.confirm();
        assertTrue(ContentApp.idleUntil(() -> find(root, "新员工破冰游戏集") == null));
        tabs.getTabAt(0).select();
        await(root, "课堂互动设计");
        // After switching back to all, the deleted work must still be absent, so the deletion is
        // not limited to the refused tab's list.
        assertNull(find(root, "新员工破冰游戏集"));
        tap(root, "删除"); // then the later row's 申请下架 acts on its own row
        ScreenViews.confirm();
        assertTrue(ContentApp.idleUntil(() -> find(root, "课堂互动设计") == null));
        tap(root, "申请下架");
        ScreenViews.confirm();
        // Applying to take a work down removes it from the all list as well.
        assertTrue(ContentApp.idleUntil(() -> find(root, "湖畔研学活动方案") == null));
    }

    /** My notes only; photos swipe from the tapped one; comment and publish links; a note is deleted. */
    @Test
    public void myTravelNotes() {
        // A note with userId u1 and no images is built as raw JSON, so the my-notes list includes
        // it and it can be deleted without touching the other notes.
        JsonObject note = JsonParser.parseString("{\"id\":\"n90\",\"userId\":\"u1\",\"userName\":\"李老师\",\"userHeadImgUrl\":\"\","
                + "\"travelNote\":\"要删掉的游记\",\"imageUrls\":[],\"releaseTime\":1600000000000,\"commentsCount\":\"0\",\"likeUserIds\":[]}").getAsJsonObject();
        // Holds the state's lock while adding because the served state is shared with the code
        // that answers requests.
        synchronized (ContentApp.server().state()) {
            ContentApp.server().state().travels.add(note);
        }
        Activity notes = app.start(new Intent(ContentApp.app(), MineTravelsActivity.class));
        View root = notes.getWindow().getDecorView();
        await(root, "今天带学员参观了湖畔培训基地，收获满满。");
        await(root, "要删掉的游记");
        // Another user's note must not appear, since this list holds only the logged-in user's
        // notes.
        assertNull(find(root, "山间研学营地的夏令营结营啦！"));

        RecyclerView rows = notes.findViewById(R.id.id_rv_content);
        View first = rows.getChildAt(0);
        // Tapping the second image of the first note opens the pager at that image, so the index
        // reads 2/2, and moving to item 0 makes it read 1/2.
        ContentApp.click(((RecyclerView) first.findViewById(R.id.id_rv_img)).getChildAt(1).findViewById(R.id.id_img));
        PhotoViewPagerActivity photos = (PhotoViewPagerActivity) app.follow(notes);
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.id_tv_index)).getText().toString());
        ((ViewPager) photos.findViewById(R.id.id_vp_content)).setCurrentItem(0);
        assertEquals("1/2", ((TextView) photos.findViewById(R.id.id_tv_index)).getText().toString());

        ContentApp.click(first.findViewById(R.id.id_ll_appraise));
        // The comment entry's intent is only recorded here; it passes the note id n1 as
        // knowledgeDynamicId.
        assertEquals("n1", shadowOf(notes).getNextStartedActivity().getStringExtra("knowledgeDynamicId"));
        tap(root, "发布游记");
        // Publishing is started for a result, so its intent is read from the for-result queue, not
        // the plain one.
        assertEquals(MineTravelsReleaseActivity.class.getName(), shadowOf(notes).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The added note is the last row; deleting and confirming must drop it from both the
        // screen and the server state.
        ContentApp.click(rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.id_tv_delete));
        ScreenViews.confirm();
        assertTrue(ContentApp.idleUntil(() -> find(root, "要删掉的游记") == null));
        assertFalse(ContentApp.server().state().travels.contains(note));
    }
}
