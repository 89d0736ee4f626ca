package io.dcloud.UNIC241DD5.ui.recruit;

import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.await;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.click;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.find;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.row;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/** R-PUB-1..9 and R-OWN-1..3: posting a job from the station tab, then managing it. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {

    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
        JobCacheUtils.getInstance().clean();
        StationSupport.login(StationSupport.PHONE, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void postJobFromStationTab() throws Exception {
        MMKVUtils.getDef().putBoolean("agree", true);
        Activity splash = RecruitTestSupport.launch();
        assertTrue(RecruitTestSupport.runUntil(() -> RecruitTestSupport.nextStarted(splash) != null, 3000));
        Activity main = StationSupport.follow(splash);
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.cl_b2).performClick();
        RecruitTestSupport.run(300);
        ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("studyFrag")
                .getView().findViewById(R.id.iv_title_right).performClick();
        Activity a = StationSupport.follow(main);
        assertTrue(a instanceof StationActivity);
        await(a, PublishJobFrag.class);

        // R-PUB-1: step 1 checks its fields in screen order
        click(a, R.id.publish_job_tv_c5);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        click(a, R.id.publish_job_iv_add);
        StationSupport.pickPicture();

        // R-PUB-2: title and category
        click(a, R.id.publish_job_tv_c1);
        await(a, PublishJobFrag.class);
        type(a, R.id.title_et, "周末数学辅导");
        click(a, R.id.tv_title_right);
        assertEquals("请选择岗位类型", ShadowToast.getTextOfLatestToast());
        row(a, R.id.title_rv, 0);
        click(a, R.id.tv_title_right);
        RecruitTestSupport.run(300);
        assertEquals("周末数学辅导", ((TextView) find(a, R.id.publish_job_tv_c1)).getText().toString());

        // R-PUB-3: description
        click(a, R.id.publish_job_tv_c2);
        RecruitTestSupport.run(300);
        type(a, R.id.depict_et, "辅导初二学生数学，每周六上午");
        click(a, R.id.tv_title_right);
        RecruitTestSupport.run(300);

        // R-PUB-4/5: address picked on the map, house number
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

        // R-PUB-6: long-term, weekends
        click(a, R.id.publish_job_tv_c4);
        click(a, R.id.rb_2);
        RecruitTestSupport.run(500);
        click(a, R.id.rb_3);
        RecruitTestSupport.run(500);
        assertTrue(((TextView) find(a, R.id.publish_job_tv_c4)).getText().toString().startsWith("长期兼职："));

        // R-PUB-7: step 2
        click(a, R.id.publish_job_tv_c5);
        RecruitTestSupport.run(500);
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
        row(a, R.id.job_rv, 1);
        click(a, R.id.tv_ok);
        type(a, R.id.et_money_fix, "120");
        click(a, R.id.tv_fl);
        type(a, R.id.et_keyword, "免费午餐");
        click(a, R.id.tv_ok);

        // R-PUB-8: phone code, upload, save
        type(a, R.id.et_phone, StationSupport.PHONE);
        click(a, R.id.tv_post);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(a, R.id.cv_code);
        assertTrue(RecruitTestSupport.runUntil(() -> StationSupport.smsCode(server, StationSupport.PHONE) != null, 3000));
        type(a, R.id.et_code, StationSupport.smsCode(server, StationSupport.PHONE));
        click(a, R.id.tv_post);
        await(a, JobSuccessFrag.class);

        JsonObject job = StationSupport.row(server, "jobs", "j5");
        assertNotNull(job);
        assertEquals("周末数学辅导", job.get("jobTitle").getAsString());
        assertEquals("11", job.get("level2CategoryId").getAsString());
        assertEquals("118.18,24.49", job.get("locationCoordinates").getAsString());
        assertEquals(2, job.get("jobType").getAsInt());
        assertEquals(3, job.get("jobTimeType").getAsInt());
        assertEquals("120元/天", job.get("salaryText").getAsString());
        assertEquals("[\"免费午餐\"]", job.get("welfareList").toString());
        assertTrue(job.get("coverUrl").getAsString().startsWith(server.getBaseUrl() + "/files/"));

        // R-PUB-9: preview (R-OWN-1 page), then back to the station tab, which lists the job
        click(a, R.id.job_success_tv_pre);
        await(a, JobPreFrag.class);
        assertTrue(RecruitTestSupport.runUntil(() -> "周末数学辅导".equals(((TextView) find(a, R.id.job_preview_tv_title)).getText().toString()), 3000));
        a.onBackPressed();
        await(a, JobSuccessFrag.class);
        click(a, R.id.iv_title_back);
        assertTrue(a.isFinishing());
        StationSupport.backTo(main);
        assertTrue(RecruitTestSupport.texts(main.getWindow().getDecorView()).contains("周末数学辅导"));
    }
}
