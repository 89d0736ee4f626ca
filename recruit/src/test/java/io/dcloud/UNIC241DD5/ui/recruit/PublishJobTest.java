/*
 * Tests how a recruiter publishes a job and manages it, against a local RecruitServer with a
 * station account logged in. The publishing page builds its draft in the JobCacheUtils singleton
 * over two steps, each made of sub-pages that are opened, filled and confirmed with the title-bar
 * button. Saving requires an SMS code read from the server. The tests then check the saved row in
 * the jobs table and what the station tab, the preview and a seeker's view show. Editing reuses
 * the same page prefilled from an existing job.
 */
package io.dcloud.UNIC241DD5.ui.recruit;

import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.await;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.click;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.clickText;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.text;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.find;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.row;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.recruit.station.StationActivity;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobSuccessFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.PublishJobFrag;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import server.RecruitServer;

/** Posting a job from the station tab, then managing it. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {

    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
        // The draft cache outlives a single test, so it is cleaned before logging in to keep the
        // publishing page from starting prefilled.
        JobCacheUtils.getInstance().clean();
        StationSupport.login(StationSupport.PHONE, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void postJobFromStationTab() throws Exception {
        Activity main = StationSupport.main();
        assertTrue(main instanceof MainActivity);
        // Tab 2 is the station tab; its title-bar icon opens StationActivity on the publishing
        // page.
        StationSupport.tab(main, 2).findViewById(R.id.iv_title_right).performClick();
        Activity a = StationSupport.follow(main);
        assertTrue(a instanceof StationActivity);
        await(a, PublishJobFrag.class);

        // step 1 checks its fields in screen order
        click(a, R.id.publish_job_tv_c5);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        click(a, R.id.publish_job_iv_add);
        StationSupport.pickPicture();

        // title and category
        click(a, R.id.publish_job_tv_c1);
        await(a, PublishJobFrag.class);
        type(a, R.id.title_et, "周末数学辅导");
        click(a, R.id.tv_title_right);
        assertEquals("请选择岗位类型", ShadowToast.getTextOfLatestToast());
        // Category row 0 is what is later saved as level2CategoryId "11".
        row(a, R.id.title_rv, 0);
        click(a, R.id.tv_title_right);
        RecruitTestSupport.run(300);
        assertEquals("周末数学辅导", ((TextView) find(a, R.id.publish_job_tv_c1)).getText().toString());

        // description
        click(a, R.id.publish_job_tv_c2);
        RecruitTestSupport.run(300);
        type(a, R.id.depict_et, "辅导初二学生数学，每周六上午");
        click(a, R.id.tv_title_right);
        RecruitTestSupport.run(300);

        // address picked on the map, house number
        StationSupport.deviceAt(24.49, 118.18);
        click(a, R.id.publish_job_tv_c3);
        RecruitTestSupport.run(300);
        click(a, R.id.position_c1);
        RecruitTestSupport.run(300);
        type(a, R.id.map_et, "软件园二期");
        row(a, R.id.map_rv, 0);
        click(a, R.id.tv_title_right);
        RecruitTestSupport.run(300);
        assertEquals("软件园二期(厦门)", ((TextView) find(a, R.id.position_c1)).getText().toString());
        type(a, R.id.position_et, "观日路3号");
        click(a, R.id.tv_title_right);
        RecruitTestSupport.run(300);

        // long-term, weekends
        click(a, R.id.publish_job_tv_c4);
        // rb_2 chooses long-term work and rb_3 chooses weekends; these are saved as jobType 2 and
        // jobTimeType 3.
        click(a, R.id.rb_2);
        RecruitTestSupport.run(500);
        click(a, R.id.rb_3);
        RecruitTestSupport.run(500);
        assertTrue(((TextView) find(a, R.id.publish_job_tv_c4)).getText().toString().startsWith("长期兼职："));

        // step 2
        click(a, R.id.publish_job_tv_c5);
        RecruitTestSupport.run(500);
        // Step 2 refuses to post until an experience requirement is chosen.
        click(a, R.id.tv_post);
        assertEquals("请选择经验要求", ShadowToast.getTextOfLatestToast());
        click(a, R.id.publish_job_tv_c1);
        RecruitTestSupport.run(500);
        click(a, R.id.tv_ok);
        click(a, R.id.publish_job_tv_c2);
        click(a, R.id.tv_ok);
        row(a, R.id.rv_js, 0);
        click(a, R.id.tv_label_money);
        RecruitTestSupport.run(500);
        // Salary row 1 with a fixed amount of 120 is saved as salaryText "120元/天" and salaryType
        // 1.
        row(a, R.id.job_rv, 1);
        click(a, R.id.tv_ok);
        type(a, R.id.et_money_fix, "120");
        click(a, R.id.tv_fl);
        // The keyword becomes the single welfare entry saved in welfareList.
        type(a, R.id.et_keyword, "免费午餐");
        click(a, R.id.tv_ok);

        // phone code, upload, save
        type(a, R.id.et_phone, StationSupport.PHONE);
        // Posting without a code is refused locally; cv_code then asks the server to send one,
        // which is read from the server once it appears.
        click(a, R.id.tv_post);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(a, R.id.cv_code);
        assertTrue(RecruitTestSupport.runUntil(() -> StationSupport.smsCode(server, StationSupport.PHONE) != null, 3000));
        type(a, R.id.et_code, StationSupport.smsCode(server, StationSupport.PHONE));
        click(a, R.id.tv_post);
        await(a, JobSuccessFrag.class);

        // The newly published job is saved as j5.
        JsonObject job = StationSupport.row(server, "jobs", "j5");
        assertNotNull(job);
        assertEquals("周末数学辅导", job.get("jobTitle").getAsString());
        assertEquals("11", job.get("level2CategoryId").getAsString());
        assertEquals("118.18,24.49", job.get("locationCoordinates").getAsString());
        assertEquals(2, job.get("jobType").getAsInt());
        assertEquals(3, job.get("jobTimeType").getAsInt());
        assertEquals("120元/天", job.get("salaryText").getAsString());
        assertEquals(1, job.get("salaryType").getAsInt()); // fixed: editing opens the fixed tab
        assertEquals("[\"免费午餐\"]", job.get("welfareList").toString());
        assertTrue(job.get("coverUrl").getAsString().startsWith(server.getBaseUrl() + "/files/"));

        // preview (the own job's page), then back to the station tab, which lists the job
        click(a, R.id.job_success_tv_pre);
        await(a, JobPreFrag.class);
        assertTrue(RecruitTestSupport.runUntil(() -> "周末数学辅导".equals(((TextView) find(a, R.id.job_preview_tv_title)).getText().toString()), 3000));
        a.onBackPressed();
        await(a, JobSuccessFrag.class);
        // again: the draft is cleared and the empty first step shows
        click(a, R.id.job_success_tv_re);
        await(a, PublishJobFrag.class);
        assertEquals("", text(a, R.id.publish_job_tv_c1));
        assertFalse(JobCacheUtils.getInstance().isEdit());
        a.finish();
        StationSupport.backTo(main);
        assertTrue(StationSupport.shows(main.getWindow().getDecorView(), "周末数学辅导"));

        // and seekers find it: recommended with the employer's other job
        Activity seeker = StationSupport.preview("j2", "s1");
        RecruitTestSupport.run(300);
        assertTrue(StationSupport.shows(StationSupport.top(seeker).getView(), "周末数学辅导"));
    }

    @Test
    public void manageOwnJob() throws Exception {
        // the station tab's 管理职位 opens the own job with its counters
        Activity main = StationSupport.main();
        View stationTab = StationSupport.tab(main, 2);
        // The station tab already lists the recruiter's job, j1, before the test opens it.
        assertTrue(StationSupport.shows(stationTab, "初中数学家教"));
        clickText(stationTab, "管理职位");
        Activity a = StationSupport.follow(main);
        await(a, JobPreFrag.class);
        assertTrue(RecruitTestSupport.runUntil(() -> "初中数学家教".equals(text(a, R.id.job_preview_tv_title)), 3000));
        assertEquals("80元", text(a, R.id.job_preview_money));
        assertEquals("/时", text(a, R.id.job_preview_money_label));
        // The preview's three counters read 1, 1 and 0 for this job.
        assertEquals("1", text(a, R.id.tv_station_item_number1));
        assertEquals("1", text(a, R.id.tv_station_item_number2));
        assertEquals("0", text(a, R.id.tv_station_item_number3));

        // pause, reopen, stop
        click(a, R.id.job_preview_tv_center);
        click(a, R.id.dialog_tv_ok);
        assertTrue(RecruitTestSupport.runUntil(() -> "开启招聘".equals(text(a, R.id.job_preview_tv_center)), 3000));
        assertEquals(2, StationSupport.row(server, "jobs", "j1").get("recruitState").getAsInt());
        click(a, R.id.job_preview_tv_center);
        click(a, R.id.dialog_tv_ok);
        assertTrue(RecruitTestSupport.runUntil(() -> "暂停招聘".equals(text(a, R.id.job_preview_tv_center)), 3000));
        assertEquals(1, StationSupport.row(server, "jobs", "j1").get("recruitState").getAsInt());
        click(a, R.id.job_preview_tv_right);
        click(a, R.id.dialog_tv_ok);
        assertTrue(RecruitTestSupport.runUntil(() -> find(a, R.id.job_preview_tv_right).getVisibility() == View.GONE, 3000));
        assertEquals(3, StationSupport.row(server, "jobs", "j1").get("recruitState").getAsInt());

        // edit, prefilled from the job; a new cover; saved with update
        click(a, R.id.job_preview_tv_left);
        await(a, PublishJobFrag.class);
        // The edit page is prefilled from j1, including its title and its long-term weekend time
        // setting.
        assertEquals("初中数学家教", text(a, R.id.publish_job_tv_c1));
        assertEquals("长期兼职：周末节假日", text(a, R.id.publish_job_tv_c4));
        click(a, R.id.publish_job_iv_add);
        StationSupport.pickPicture();
        click(a, R.id.publish_job_tv_c5);
        RecruitTestSupport.run(500);
        assertEquals("不限", text(a, R.id.publish_job_tv_c2));
        assertEquals("80", text(a, R.id.et_money_fix));
        // Settlement row 1 is saved as settlementTypeId "2".
        row(a, R.id.rv_js, 1);
        type(a, R.id.et_phone, StationSupport.PHONE);
        click(a, R.id.cv_code);
        assertTrue(RecruitTestSupport.runUntil(() -> StationSupport.smsCode(server, StationSupport.PHONE) != null, 3000));
        type(a, R.id.et_code, StationSupport.smsCode(server, StationSupport.PHONE));
        click(a, R.id.tv_post);
        await(a, JobSuccessFrag.class);
        JsonObject job = StationSupport.row(server, "jobs", "j1");
        assertEquals("2", job.get("settlementTypeId").getAsString());
        assertTrue(job.get("coverUrl").getAsString().startsWith(server.getBaseUrl()));
        // The table size plus 2 must equal 6, so the table holds four rows after saving.
        assertEquals(6, server.store.table("jobs").size() + 2);

        // back on the station tab the stopped job has left the recruiting list
        click(a, R.id.iv_title_back);
        StationSupport.backTo(main);
        // The list is unfolded on each poll; the stopped job must drop out of the station tab's
        // recruiting list.
        assertTrue(RecruitTestSupport.runUntil(() -> {
            StationSupport.unfold(stationTab);
            return !RecruitTestSupport.texts(stationTab).contains("初中数学家教");
        }, 3000));
    }

    @Test
    public void shortTermDateRange() throws Exception {
        // a short-term job: the date range picker starts at today..today; confirming stores the range
        Activity a = StationSupport.station(-1, null);
        await(a, PublishJobFrag.class);
        click(a, R.id.publish_job_tv_c4);
        click(a, R.id.rb_1);
        // rb_1 chooses short-term work and opens a date range picker; 600 ms lets the dialog
        // appear so its confirm button can be found.
        RecruitTestSupport.run(600);
        View confirm = find(a, com.google.android.material.R.id.confirm_button);
        assertNotNull(confirm);
        confirm.performClick();
        RecruitTestSupport.run(300);
        assertTrue(text(a, R.id.publish_job_tv_c4).startsWith("短期兼职："));
        assertEquals(1, (int) JobCacheUtils.getInstance().getJobType());
        // Confirming the untouched picker saves jobType 1 and an end time equal to today in UTC
        // milliseconds, since the range starts at today..today.
        assertEquals(com.google.android.material.datepicker.MaterialDatePicker.todayInUtcMilliseconds(),
                (long) JobCacheUtils.getInstance().getEndTime());
    }
}
