/*
 * Drives the home tab and the libraries it links to, each test opening its screen from the main
 * activity or through a screen's openAction and checking what is shown and which screen or page is
 * started next. The HomeScreens helpers wait for texts, tap the view holding a text and pull
 * started intents off the shadow one at a time. Expected page addresses are built from the test
 * server's port or from Urls. One test edits a user record on the server and puts it back in a
 * finally block so later tests see it unchanged.
 */
package com.elbenex.content.ui.home;

import static com.elbenex.content.ui.home.HomeScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.ui.home.content.ContentLibraryActivity;
import com.elbenex.content.ui.home.resources.ResourcesLibraryActivity;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.account.login.LoginActivity;
import com.elbenex.content.ui.mine.apply.resource.MineApplyResourceActivity;
import com.elbenex.content.ui.mine.apply.resource.info.MineApplyResourceInfoActivity;
import com.elbenex.content.ui.mine.manage.resource.add.MineResourceAddActivity;
import com.elbenex.content.ui.mine.manage.resource.detail.ResourcesDetailActivity;
import com.elbenex.content.ui.other.photo.PhotoViewActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home tab and its libraries. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private final ContentApp app = new ContentApp();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Absolute base of the local test server; relative paths the server hands out, such as /h5/...
     * and /files/..., are compared against this prefix.
     */
    private static String base() {
        return "http://127.0.0.1:" + ContentApp.server().getPort();
    }

    /** From the launcher, home_page fills every section (4 teachers at most); a pull refresh keeps one copy of each row. */
    @Test
    public void homeSections() {
        MainActivity main = app.openMain();
        // The first course's title marks the home page load as done; the other section texts are
        // read only after it shows.
        waitText(main, "新员工入职培训");
        assertTrue(texts(main).containsAll(List.of("李老师", "赵老师", "湖畔培训基地", "零售门店服务提升")));
        // A fifth teacher exists on the server, so its absence shows the teacher section is capped
        // at four.
        assertFalse(texts(main).contains("陈老师"));
        SwipeRefreshLayout swipe = main.findViewById(R.id.id_swipe);
        // Sets the spinner on by hand so the wait below has a state to end on: the fragment turns
        // it off when the reload finishes.
        swipe.setRefreshing(true);
        ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.id_fy_content)).onRefresh();
        assertTrue(ContentApp.idleUntil(() -> !swipe.isRefreshing()));
        // Three rows after a reload of three courses means the reload replaced the list; appending
        // would give 6.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.id_rv_course)).getAdapter().getItemCount()); // not 6
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.id_rv_case)).getAdapter().getItemCount());
    }

    /** The app's two banners; type 0 opens its link, type 1 the page of its taskId (k1), not of its own id (a2). */
    @Test
    public void bannerLinks() {
        MainActivity main = app.openMain();
        waitText(main, "新员工入职培训");
        // The banner widget's first child is its ViewPager; page order follows the banner list, so
        // page 0 is the type 0 banner and page 1 the type 1 banner.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.id_banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        ContentApp.click(pager.getChildAt(0));
        // The type 0 banner's relative link is expanded against the server base and opened with an
        // empty title.
        assertH5(main, base() + "/h5/#/activity.html", "");
        ContentApp.click(pager.getChildAt(1));
        assertH5(main, Urls.getInstance().task_detail("k1"), "");
    }

    /** The case link opens the library on the case tab; the course header switches back. */
    @Test
    public void contentLibraryTabs() {
        MainActivity main = app.openMain();
        waitText(main, "新员工入职培训");
        ContentApp.click(main.findViewById(R.id.id_tv_course_case));
        Activity library = app.follow(main);
        ViewPager pager = library.findViewById(R.id.id_vp_content);
        // Page 1 is the case tab; 0 is the course tab, which the course header click switches back
        // to.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, library.findViewById(R.id.id_v_indicator_case).getVisibility());
        waitText(library, "零售门店服务提升");
        ContentApp.click(library.findViewById(R.id.id_ll_course));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, library.findViewById(R.id.id_v_indicator_case).getVisibility());
    }

    /** Course and case pages; a course opens its h5Url, a case its case page. */
    @Test
    public void coursesAndCases() {
        // The 0 argument selects the starting tab of the content library.
        Activity library = open(app, c -> ContentLibraryActivity.openAction(c, 0));
        tap(library, "课程设计方法");
        assertH5(library, base() + "/h5/#/course.html?id=sm3", "课程详情");
        tap(library, "制造车间安全培训");
        // The case page address is the case_detail base plus ?id= and the case id.
        assertH5(library, Urls.getInstance().case_detail + "?id=c2", "案例详情");
    }

    /** From home, the resource library lists the resources; photo -> viewer, detail icon -> detail. */
    @Test
    public void resourcesLibrary() {
        MainActivity main = app.openMain();
        waitText(main, "新员工入职培训");
        ContentApp.click(main.findViewById(R.id.id_ll_resources));
        Activity library = app.follow(main);
        waitText(library, "山间研学营地");
        // The second laid-out row; the detail id asserted below (rm2) shows which resource sits
        // there.
        View second = ((RecyclerView) library.findViewById(R.id.id_x_rv)).getChildAt(1);
        ContentApp.click(second.findViewById(R.id.id_img_only_one));
        // started() consumes the photo viewer intent, so the detail icon's intent is the next one
        // read.
        Intent photo = started(library);
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(base() + "/files/res-rm2-a.png", photo.getStringExtra("url"));
        ContentApp.click(second.findViewById(R.id.id_img_detail));
        Intent detail = started(library);
        assertEquals("rm2", detail.getStringExtra("detailId"));
        // The default passed here is true, so false proves the screen put an explicit false extra.
        assertFalse(detail.getBooleanExtra("isMine", true));
    }

    /** 立即上传 by state: logged out, no record, approved record (add, 98), record under review. */
    @Test
    public void uploadEntry() {
        Activity library = open(app, ResourcesLibraryActivity::openAction);
        View upload = library.findViewById(R.id.id_tv_right_btn);
        ContentApp.click(upload);
        assertStarted(library, LoginActivity.class);
        ContentApp.login("13800000002", "abc123");
        ContentApp.click(upload);
        assertStarted(library, MineApplyResourceActivity.class);
        // The server's own user record is edited, and the test logs in again after each change so
        // the app picks up the new record status before the click.
        JsonObject info = ContentApp.server().state().userByName("13800000002").getAsJsonObject("info");
        try {
            info.addProperty("resourceAuthenticationRecordId", "ra1");
            info.addProperty("resourceAuthenticationRecordStatus", "2");
            ContentApp.login("13800000002", "abc123");
            ContentApp.click(upload);
            // This screen is started for a result, so it is read from the for-result list and not
            // with started().
            assertEquals(MineResourceAddActivity.class.getName(), shadowOf(library).getNextStartedActivityForResult().intent.getComponent().getClassName());
            info.addProperty("resourceAuthenticationRecordStatus", "1");
            ContentApp.login("13800000002", "abc123");
            ContentApp.click(upload);
            assertStarted(library, MineApplyResourceInfoActivity.class);
        } finally {
            // Resets the two fields to empty strings, whatever the outcome of the asserts above.
            info.addProperty("resourceAuthenticationRecordId", "");
            info.addProperty("resourceAuthenticationRecordStatus", "");
        }
    }

    /** A resource's detail: title, address, a tab per filled section with its pictures and text. */
    @Test
    public void resourceDetail() {
        Activity detail = open(app, c -> ResourcesDetailActivity.openAction(c, "rm1", false));
        waitText(detail, "可容纳200人的报告厅与6间研讨室。");
        assertTrue(texts(detail).containsAll(List.of("湖畔培训基地", "浙江省杭州市西湖区湖畔路1号")));
        TabLayout tabs = detail.findViewById(R.id.id_tablayout);
        // rm1 has three filled sections and gets three tabs, the third being the 餐厅 section; rm2
        // has one.
        assertEquals(3, tabs.getTabCount());
        assertEquals("餐厅", tabs.getTabAt(2).getText());
        // The feedback view stays hidden when the detail is opened with false, not as the user's
        // own resource.
        assertEquals(View.GONE, detail.findViewById(R.id.id_mtv_feedback).getVisibility());
        Activity only = open(app, c -> ResourcesDetailActivity.openAction(c, "rm2", false));
        waitText(only, "户外拓展场地与露营区。");
        assertEquals(1, ((TabLayout) only.findViewById(R.id.id_tablayout)).getTabCount());
    }

    /** My refused resource: the reason in the status line, the edit bar opens the editor with it (98). */
    @Test
    public void myResourceStatus() {
        Activity detail = open(app, c -> ResourcesDetailActivity.openAction(c, "rm3", true));
        waitText(detail, "审核失败：场地图片不清晰");
        ContentApp.click(detail.findViewById(R.id.id_tv_edit));
        // The edit bar starts the editor for a result with request code 98.
        org.robolectric.shadows.ShadowActivity.IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(98, edit.requestCode);
        assertEquals(MineResourceAddActivity.class.getName(), edit.intent.getComponent().getClassName());
    }
}
