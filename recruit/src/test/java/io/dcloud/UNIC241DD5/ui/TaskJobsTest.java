/*
 * Drives HomeActivity's task home, category job lists, search and video course screens against a
 * new RecruitServer for each test, on a fixed 360x780 dp screen. A screen is reached either from
 * the launcher through launchMain or by starting HomeActivity with a fragType extra that picks the
 * fragment shown. Checks are made with static helpers imported from TrainJobsTest plus the local
 * root, firstJob and findWeb. Expectations rest on the jobs and courses the server starts with,
 * and some tests add jobs to its store or replace a route before the app asks. The app-wide
 * JobListFilter and the stored location are set before a list screen is built, since its first
 * request is made when it starts.
 */
package io.dcloud.UNIC241DD5.ui;

import static io.dcloud.UNIC241DD5.ui.TrainJobsTest.await;
import static io.dcloud.UNIC241DD5.ui.TrainJobsTest.awaitDialog;
import static io.dcloud.UNIC241DD5.ui.TrainJobsTest.click;
import static io.dcloud.UNIC241DD5.ui.TrainJobsTest.current;
import static io.dcloud.UNIC241DD5.ui.TrainJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.ui.user.home.HomeActivity;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.CourseDetailsV2Activity;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.CourseFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.CourseMakerDesActivity;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.SubHomeFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.TaskFrag;
import io.dcloud.UNIC241DD5.utils.JobListFilter;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import server.RecruitServer;
import server.recruit.ApiError;
import server.recruit.ConfigRoutes;

/** Tasks, job search and video courses of HomeActivity against RecruitServer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class TaskJobsTest {

    /**
     * Server of the running test; tests also reach into its store and routes to change what it
     * answers.
     */
    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        // Also resets JobListFilter to its defaults, so a category set in one test does not leak
        // into the next.
        server = RecruitTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launcher -> 任务大厅 -> jobs by category tab -> a job; "more" opens the category's list. */
    @Test
    public void taskHomeFromLauncher() throws Exception {
        Activity main = launchMain();
        // The launcher's main screen opens the task home in a new activity, which follow builds
        // from the queued intent.
        click(main, "任务大厅");
        Activity home = RecruitTestSupport.follow(main);
        assertTrue(home instanceof HomeActivity);
        assertTrue(current(home) instanceof TaskFrag);
        // Waits for two known job titles and at least one category tab, since jobs and tabs come
        // from separate requests.
        assertTrue(await(() -> find(root(home), "商场活动推广") != null && find(root(home), "日结兼职") != null
                && ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.task_tab1)).getTabCount() > 0, 5000));
        RecruitTestSupport.run(500); // the list again, as the first category tab asks for it
        List<String> texts = RecruitTestSupport.texts(root(home));
        // newest first, every category under 全部
        assertTrue(texts.toString(), texts.indexOf("小学英语陪读") < texts.indexOf("商场活动推广") && texts.contains("初中数学家教"));

        // Picking the tab both narrows the list and writes the tab's category id into the shared
        // JobListFilter, checked next.
        click(home, "实习任务");
        assertTrue(await(() -> find(root(home), "初中数学家教") == null && find(root(home), "商场活动推广") != null, 5000));
        assertEquals("2", JobListFilter.getInstance().getLevel1CategoryId());

        // "more" stays inside the same activity and swaps in SubHomeFrag, titled after the
        // category chosen above.
        home.findViewById(R.id.task_more).performClick();
        assertTrue(await(() -> current(home) instanceof SubHomeFrag, 3000));
        assertEquals("实习任务", ((android.widget.TextView) home.findViewById(R.id.sub_home_title)).getText().toString());
        assertTrue(await(() -> find(root(home), "商场活动推广") != null, 5000));
        click(home, "商场活动推广");
        // The job's details open as JobPreFrag in the same activity; no new activity is started.
        assertTrue(current(home) instanceof JobPreFrag);
    }

    /** One category's jobs with sort, the type dialog and the filter dialog. */
    @Test
    public void jobsOfCategorySortTypeAndFilter() throws Exception {
        // as the home nav's 教育兼职 opens it: category 5 (all education jobs), location stored by the home tab
        MMKVUtils.getDef().putString("location", "118.05,24.58");
        // Set before the activity is built because the list reads the filter for its first
        // request.
        JobListFilter.getInstance().setLevel1CategoryId("5");
        // The "title" extra is 求职招聘, yet the header expected below is 教育服务, so the header follows
        // the category and not this extra.
        Activity home = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragType", 3).putExtra("title", "求职招聘"));
        assertTrue(current(home) instanceof SubHomeFrag);
        assertTrue(await(() -> find(root(home), "问卷调查员") != null, 5000));
        assertEquals("教育服务", ((android.widget.TextView) home.findViewById(R.id.sub_home_title)).getText().toString());

        // The distance sort uses the location stored above; the closest job then becomes the first
        // row.
        click(home, "距离");
        assertTrue(await(() -> firstJob(home).equals("商场活动推广"), 5000));
        click(home, "最新");
        assertTrue(await(() -> firstJob(home).equals("小学英语陪读"), 5000));

        // type: 教育培训 only (category 5 itself is not offered under 5)
        click(home, "类型");
        // The type picker is a dialog fragment found by its "typeDialog" tag.
        DialogFragment type = awaitDialog(home, "typeDialog");
        assertTrue(find(type.getDialog().getWindow().getDecorView(), "求职招聘") == null);
        click(type.getDialog().getWindow().getDecorView(), "教育培训");
        assertTrue(await(() -> find(root(home), "问卷调查员") == null && find(root(home), "初中数学家教") != null, 5000));

        // filter: 男 leaves out the job for women only
        click(home, "筛选");
        DialogFragment filter = awaitDialog(home, "filterDialog");
        // The filter's options come from the server, so the test waits for one of them before
        // clicking.
        assertTrue(await(() -> find(filter.getDialog().getWindow().getDecorView(), "周结") != null, 3000));
        click(filter.getDialog().getWindow().getDecorView(), "男");
        click(filter.getDialog().getWindow().getDecorView(), "确定");
        assertTrue(await(() -> find(root(home), "小学英语陪读") == null && find(root(home), "初中数学家教") != null, 5000));

        // settlement 周结: none of the remaining jobs
        click(home, "筛选");
        // The dialog is opened again; after the 周结 choice, 初中数学家教 must also leave the list, so no
        // job remains among the checked ones.
        DialogFragment filter2 = awaitDialog(home, "filterDialog");
        assertTrue(await(() -> find(filter2.getDialog().getWindow().getDecorView(), "周结") != null, 3000));
        click(filter2.getDialog().getWindow().getDecorView(), "周结");
        click(filter2.getDialog().getWindow().getDecorView(), "确定");
        assertTrue(await(() -> find(root(home), "初中数学家教") == null, 5000));
    }

    /** With the server out of reach no category tabs come; the "more" links leave the task home as it is. */
    @Test
    public void moreLinksBeforeCategoriesCome() throws Exception {
        // Stopped before the activity starts, so every request fails, including the category one.
        server.stop();
        Activity home = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragType", 4));
        RecruitTestSupport.run(1000);
        // No category answer means no tabs at all.
        assertEquals(0, ((TabLayout) home.findViewById(R.id.task_tab1)).getTabCount());
        // Both "more" links are clicked with no category known; the task home must stay as it is.
        home.findViewById(R.id.task_more).performClick();
        home.findViewById(R.id.task_more2).performClick();
        RecruitTestSupport.run(300);
        assertTrue(current(home) instanceof TaskFrag);
    }

    /** Each job card shows its own labels, also on a row that showed another job's two labels before. */
    @Test
    public void jobCardsShowOnlyTheirOwnLabels() throws Exception {
        // fragType 5 with searchType 0 opens the search screen on its jobs tab.
        Activity home = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragType", 5).putExtra("searchType", 0));
        EditText edit = home.findViewById(R.id.search_edit);
        // setText alone starts the search; no submit button is pressed.
        edit.setText("数学");
        assertTrue(await(() -> find(root(home), "长期") != null, 5000)); // 初中数学家教: 周末, 长期
        edit.setText("商场");
        assertTrue(await(() -> find(root(home), "商场活动推广") != null, 5000));
        assertTrue(find(root(home), "包午餐") != null);
        // 长期 belongs to the job shown earlier; its absence shows a reused row dropped the old
        // job's labels.
        assertTrue(find(root(home), "长期") == null);
    }

    /** A sort picked after the second page has loaded lists the first page again, sorted anew. */
    @Test
    public void sortAfterSecondPageStartsAtFirstPage() throws Exception {
        // Takes the stored job with id j4 as the template for the added jobs.
        JsonObject j4 = server.store.where("jobs", j -> "j4".equals(j.get("id").getAsString())).get(0);
        for (int i = 0; i < 10; i++) { // 10 older online tasks: two pages
            JsonObject job = j4.deepCopy();
            job.addProperty("id", "q" + i);
            // Each copy gets its own id and an early createTime, so under the newest-first order
            // the copies fall behind the seeded jobs.
            job.addProperty("createTime", 1600000000000L + i);
            server.store.table("jobs").add(job);
        }
        MMKVUtils.getDef().putString("location", "118.05,24.58");
        JobListFilter.getInstance().setLevel1CategoryId("5");
        Activity home = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragType", 3).putExtra("title", "求职招聘"));
        BaseQuickAdapter<?, ?> adp = (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.sub_home_rv_data)).getAdapter();
        assertTrue(await(() -> adp.getData().size() == 10, 5000));
        // Triggers loading the next page directly instead of scrolling to the end of the list.
        adp.getLoadMoreModule().loadMoreToLoading();
        assertTrue(await(() -> adp.getData().size() == 14, 5000));

        click(home, "距离");
        assertTrue(await(() -> firstJob(home).equals("商场活动推广"), 5000));
        // Back to 10 rows after the sort: the list restarted at the first page and replaced the
        // rows instead of adding to them.
        assertEquals(10, adp.getData().size());
    }

    /** Search jobs, courses and collections as the user types. */
    @Test
    public void searchAsTyping() throws Exception {
        Activity home = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragType", 5).putExtra("searchType", 0));
        EditText edit = home.findViewById(R.id.search_edit);
        edit.setText("数学");
        assertTrue(await(() -> find(root(home), "初中数学家教") != null, 5000));
        assertTrue(find(root(home), "商场活动推广") == null);

        // Switching to 课程 and then its 单品课程 tab makes the next search look for single courses.
        click(home, "课程");
        click(home, "单品课程");
        edit.setText("面试");
        assertTrue(await(() -> find(root(home), "面试沟通技巧") != null, 5000));
        click(home, "专栏课程");
        edit.setText("家教");
        assertTrue(await(() -> find(root(home), "家教入门专栏") != null, 5000));
        // A column search lists the column itself, not the lessons under it.
        assertTrue(find(root(home), "家教第一课：备课") == null);
    }

    /** Launcher -> 视频课程 -> sorted list -> a course plays -> the maker page. */
    @Test
    public void videoCoursesFromLauncher() throws Exception {
        Activity main = launchMain();
        click(main, "视频课程");
        Activity home = RecruitTestSupport.follow(main);
        assertTrue(current(home) instanceof CourseFrag);
        assertTrue(await(() -> find(root(home), "零基础学 Excel") != null, 5000));
        List<String> texts = RecruitTestSupport.texts(root(home));
        // The default order is checked before 最热 reorders the list.
        assertTrue(texts.toString(), texts.indexOf("面试技巧十讲") < texts.indexOf("短视频剪辑入门"));
        click(home, "最热");
        assertTrue(await(() -> {
            List<String> t = RecruitTestSupport.texts(root(home));
            return t.indexOf("零基础学 Excel") >= 0 && t.indexOf("零基础学 Excel") < t.indexOf("短视频剪辑入门");
        }, 5000));

        click(home, "零基础学 Excel");
        Activity details = RecruitTestSupport.follow(home);
        assertTrue(details instanceof CourseDetailsV2Activity);
        // Waits for the details request; the play count only shows once it has answered.
        assertTrue(await(() -> find(root(details), "播放量：1201") != null, 5000));
        texts = RecruitTestSupport.texts(root(details));
        assertTrue(texts.toString(), texts.contains("王老师") && texts.contains("办公技能") && texts.contains("从单元格到数据透视表，一节课上手。"));
        // The player's WebView is somewhere below fl_web_container, so findWeb walks the tree for
        // it.
        android.webkit.WebView web = findWeb(details.findViewById(R.id.fl_web_container));
        assertEquals(server.getBaseUrl() + "/videos/excel.mp4", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        // page returns the body only on a 200, so this shows the server really serves the video
        // address the player loaded.
        assertTrue(RecruitTestSupport.page(server.getBaseUrl() + "/videos/excel.mp4").contains("零基础学 Excel"));

        // The course-maker link is on the course list, so the new activity is followed from home
        // and not from the details screen.
        home.findViewById(R.id.iv_course_maker).performClick();
        Activity maker = RecruitTestSupport.follow(home);
        assertTrue(maker instanceof CourseMakerDesActivity);
        assertTrue(find(root(maker), "课程制作简介") != null);
    }

    /** A course page as the first request: the config's error code is shown; once the address comes, the course. */
    @Test
    public void coursePageBeforeTheAddressIsKnown() throws Exception {
        // Every config request now fails with 503 and this message, so the app never learns the
        // service address.
        server.route(ConfigRoutes.PATH, request -> {
            throw new ApiError(503, "服务维护中");
        });
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsV2Activity.class).putExtra("id", "y1");
        RecruitTestSupport.start(open);
        // The course page is the first request, and the config's error text reaches the user as a
        // toast.
        assertTrue(await(() -> "服务维护中".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Registering the real config route again lets a new course page learn the address and
        // load the course.
        ConfigRoutes.register(server);
        Activity details = RecruitTestSupport.start(open);
        assertTrue(await(() -> find(root(details), "播放量：1201") != null, 5000));
    }

    // ---- helpers ----

    private static Activity launchMain() throws Exception {
        // Consent is stored first, so the splash goes straight to the main screen without the
        // dialog.
        MMKVUtils.getDef().putBoolean("agree", true);
        Activity splash = RecruitTestSupport.launch();
        assertTrue(await(() -> RecruitTestSupport.nextStarted(splash) != null, 3000));
        Activity main = RecruitTestSupport.follow(splash);
        // Waits up to 10 s, until the main screen shows the 任务大厅 entry that tests click next.
        assertTrue(await(() -> find(root(main), "任务大厅") != null, 10000));
        return main;
    }

    private static View root(Activity a) {
        // The decor view covers the whole window, dialogs excepted, so text searches see every
        // fragment of the activity.
        return a.getWindow().getDecorView();
    }

    /** Title of the first job row of the category list. */
    private static String firstJob(Activity home) {
        // firstJob returns "" when the list has no rows yet or the row has no title, so await
        // loops that compare titles keep polling instead of failing.
        androidx.recyclerview.widget.RecyclerView rv = home.findViewById(R.id.sub_home_rv_data);
        View row = rv.getChildCount() == 0 ? null : rv.getChildAt(0);
        android.widget.TextView title = row == null ? null : row.findViewById(R.id.item_sub_home_title);
        return title == null ? "" : title.getText().toString();
    }

    /**
     * Depth-first search that returns the first WebView found under v, or null when there is none.
     */
    private static android.webkit.WebView findWeb(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWeb(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
