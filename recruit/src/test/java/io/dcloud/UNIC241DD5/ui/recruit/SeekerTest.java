/*
 * Walks the seeker side (user type 1) through job details, contacting the employer, the map
 * hand-off, signing up, following the application, rating and complaining. Screens are checked
 * through StationSupport's lookups and outcomes through the in-process server's tables. Each test
 * starts its own server and logs in inside the test body, because one test uses a different phone
 * number. Pages are fragments swapped inside one StationActivity, so every step first awaits the
 * expected fragment class before touching its views.
 */
package io.dcloud.UNIC241DD5.ui.recruit;

import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.await;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.click;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.clickText;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobSignResultFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.EvaluateFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.JobProgressFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.UserComplainFrag;
import server.RecruitServer;

/** A seeker views a job, contacts the employer, signs up, follows the application, rates and complains. */
@RunWith(RobolectricTestRunner.class)
public class SeekerTest {

    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void viewContactAndSignUpFromHomeFeed() throws Exception {
        StationSupport.login(StationSupport.PHONE, 1);
        // a job of the home feed opens its details
        Activity main = StationSupport.main();
        View home = StationSupport.tab(main, 1);
        // The feed loads asynchronously and may place the job below the fold, so each poll unfolds
        // the lists before reading their texts, for up to 5 s.
        assertTrue(RecruitTestSupport.runUntil(() -> {
            StationSupport.unfold(home);
            return RecruitTestSupport.texts(home).contains("商场活动推广");
        }, 5000));
        clickText(home, "商场活动推广");
        // The tap starts a new activity; follow builds it from the recorded intent and stops the
        // main screen underneath.
        Activity a = StationSupport.follow(main);
        await(a, JobPreFrag.class);
        assertTrue(RecruitTestSupport.runUntil(() -> "商场活动推广".equals(text(a, R.id.job_preview_tv_title)), 3000));
        assertEquals("150元", text(a, R.id.job_preview_money));
        assertEquals("已有0人报名", text(a, R.id.job_preview_tv_sign));

        // 立即沟通 dials the employer
        assertEquals("立即沟通", text(a, R.id.job_preview_tv_left));
        click(a, R.id.job_preview_tv_left);
        // getNextStartedActivity consumes the recorded intent, so later checks only see intents
        // started after this point.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000004", dial.getDataString());

        // employer info
        click(a, R.id.job_preview_recruit_more);
        await(a, JobSignResultFrag.class);
        assertTrue(RecruitTestSupport.runUntil(() -> "传媒公司".equals(text(a, R.id.recruit_tv1)), 3000));
        assertEquals("厦门市集美区杏林湾路2号", text(a, R.id.recruit_tv4));
        // Back pops the employer page off the fragment stack and returns to the job details; the
        // activity stays open.
        a.onBackPressed();
        await(a, JobPreFrag.class);

        // a tap on the map offers the map apps; Gaode is installed and opens at the job's place
        android.content.pm.PackageInfo gaode = new android.content.pm.PackageInfo();
        // Only the Gaode package is installed, so the dialog labels the Baidu option as not
        // installed while the Gaode option launches.
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(a.getPackageManager()).installPackage(gaode);
        click(a, R.id.job_preview_map);
        assertEquals("百度地图(未安装)", text(a, R.id.dialog_map_bd));
        click(a, R.id.dialog_map_gd);
        String nav = shadowOf(a).getNextStartedActivity().getDataString();
        // The URI must carry the job's latitude and longitude; the message argument prints the
        // whole URI if the check fails.
        assertTrue(nav, nav.startsWith("androidamap://viewMap") && nav.contains("lat=24.58&lon=118.05"));

        // sign up; the result page copies the employer's phone
        click(a, R.id.job_preview_tv_right);
        // Confirming in the dialog sends the sign-up, and the test expects the new server row
        // under id a5 pointing at job j3.
        click(a, R.id.dialog_config_ok);
        await(a, JobSignResultFrag.class);
        JsonObject signUp = StationSupport.row(server, "signups", "a5");
        assertNotNull(signUp);
        assertEquals("j3", signUp.get("demandJobId").getAsString());
        click(a, R.id.job_sign_c1);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the employer's number on the system clipboard, which is read back
        // here through ClipboardManager.
        assertEquals("13800000004", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // back on the job, the progress of the application
        a.onBackPressed();
        await(a, JobPreFrag.class);
        // The progress button only becomes visible once the job page reloads with the new sign-up,
        // hence the poll.
        assertTrue(RecruitTestSupport.runUntil(() -> find(a, R.id.job_preview_tv_jd).getVisibility() == View.VISIBLE, 3000));
        click(a, R.id.job_preview_tv_jd);
        await(a, JobProgressFrag.class);
        assertTrue(StationSupport.shows(StationSupport.top(a).getView(), "报名成功，等待商家录取"));
    }

    @Test
    public void signUpRefusedShowsTheReason() throws Exception {
        // the employer's own job (the server refuses) ends on the failed page with the reason
        StationSupport.login(StationSupport.PHONE, 1);
        // preview opens StationActivity directly with fragType 2, the job id and the store id,
        // skipping the home feed.
        Activity a = StationSupport.preview("j1", "s1");
        assertTrue(RecruitTestSupport.runUntil(() -> "初中数学家教".equals(text(a, R.id.job_preview_tv_title)), 3000));
        // recommended: the employer's other job
        assertTrue(StationSupport.shows(StationSupport.top(a).getView(), "小学英语陪读"));
        click(a, R.id.job_preview_tv_right);
        click(a, R.id.dialog_config_ok);
        await(a, JobSignResultFrag.class);
        // The refusal comes from the server, so the reason only appears after the response
        // arrives; polling waits for it.
        assertTrue(RecruitTestSupport.runUntil(() -> "不能报名自己发布的岗位".equals(text(a, R.id.error_tv)), 3000));
        // c2 leads on to the task home in place of the job pages
        click(a, R.id.job_sign_c2);
        assertTrue(RecruitTestSupport.runUntil(() -> StationSupport.top(a) instanceof io.dcloud.UNIC241DD5.ui.user.home.fragment.TaskFrag, 3000));
        // A back stack count of zero shows that c2 replaced the job pages instead of pushing the
        // task page over them.
        assertEquals(0, ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getBackStackEntryCount());

        // the gender rule: j4 takes men only, this user is a woman: the dialog says so and does not sign up
        Activity b = StationSupport.preview("j4", "s2");
        assertTrue(RecruitTestSupport.runUntil(() -> "问卷调查员".equals(text(b, R.id.job_preview_tv_title)), 3000));
        // The row count is taken before the attempt, so an unchanged count after confirming proves
        // that no sign-up reached the server.
        int signups = server.store.table("signups").size();
        click(b, R.id.job_preview_tv_right);
        assertEquals("该岗位仅限男性用户报名，去看看其他岗位吧", text(b, R.id.dialog_config_error));
        click(b, R.id.dialog_config_ok);
        assertEquals(signups, server.store.table("signups").size());
    }

    @Test
    public void rateAndComplainAboutTheEmployer() throws Exception {
        // a worker whose wage was paid rates the employer from the progress page
        StationSupport.login("13800000006", 1);
        // This user already has a sign-up on j2 in the server data, so the progress button appears
        // without signing up again.
        Activity a = StationSupport.preview("j2", "s1");
        assertTrue(RecruitTestSupport.runUntil(() -> find(a, R.id.job_preview_tv_jd).getVisibility() == View.VISIBLE, 3000));
        click(a, R.id.job_preview_tv_jd);
        await(a, JobProgressFrag.class);
        // The extra 500 ms lets the progress page load its data before the rate button is pressed.
        RecruitTestSupport.run(500);
        click(a, R.id.evaluate);
        await(a, EvaluateFrag.class);
        ((com.willy.ratingbar.ScaleRatingBar) find(a, R.id.evaluate_rating)).setRating(4);
        await(a, JobProgressFrag.class);
        assertEquals(4.0, StationSupport.row(server, "signups", "a3").get("storeScore").getAsDouble(), 0.01);

        // a complaint: type, subtype, wages, description, a proof picture
        click(a, R.id.recruit_complain);
        // The complaint flow uses two UserComplainFrag pages. Tapping a type row pushes a second
        // instance, so the test waits until the top fragment is no longer the first one before
        // awaiting the class again.
        androidx.fragment.app.Fragment types = await(a, UserComplainFrag.class);
        StationSupport.row(a, R.id.rv, 0);
        assertTrue(RecruitTestSupport.runUntil(() -> StationSupport.top(a) != types, 3000));
        await(a, UserComplainFrag.class);
        StationSupport.row(a, R.id.complain_rv, 0);
        StationSupport.type(a, R.id.complain_et1, "600");
        StationSupport.type(a, R.id.complain_et2, "300");
        click(a, R.id.complain_ok);
        // The missing description is reported at once, without polling and before any upload.
        assertEquals("请输入相关描述", ShadowToast.getTextOfLatestToast());
        StationSupport.type(a, R.id.complain_et3, "超过约定日期仍未结清");
        click(a, R.id.complain_add);
        // pickPicture hands a temporary file to the picture library's result listener, as if the
        // gallery had returned it.
        StationSupport.pickPicture();
        click(a, R.id.complain_ok);
        assertTrue(RecruitTestSupport.runUntil(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        JsonObject complaint = server.store.table("userComplaints").get(0).getAsJsonObject();
        assertEquals("11", complaint.get("userComplaintsTypeId").getAsString());
        assertEquals("u6", complaint.get("userId").getAsString());
        // The proof image is saved as a URL under the test server's files path, which shows it was
        // uploaded.
        assertTrue(complaint.get("imageUrls").getAsString().startsWith(server.getBaseUrl() + "/files/"));
    }

    /**
     * Shorthand for StationSupport.find, which searches the top fragment first, then any showing
     * dialog, then the activity.
     */
    private static View find(Activity a, int id) {
        return StationSupport.find(a, id);
    }
}
