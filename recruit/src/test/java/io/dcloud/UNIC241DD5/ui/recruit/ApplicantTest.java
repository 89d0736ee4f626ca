/*
 * Tests the recruiter's handling of applicants against a local RecruitServer, logging in a station
 * account before each test. Each flow opens StationActivity pages, either by tapping an applicant
 * on the home tab or through StationSupport.station or a built intent. It moves between the
 * resume, earlier-jobs, complaint, cancel and rating views, checking the fragment now on top with
 * await. Results are checked in the server's signups and storeComplaints rows rather than only on
 * screen.
 */
package io.dcloud.UNIC241DD5.ui.recruit;

import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.await;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.click;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.row;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.text;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.recruit.station.StationActivity;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.ComplainFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobBeforeFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobResumeFrag;
import server.RecruitServer;

/** The recruiter's applicants: resume, earlier jobs, complaint, admit, reject/cancel, rating. */
@RunWith(RobolectricTestRunner.class)
public class ApplicantTest {

    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
        // Logs in as StationSupport.PHONE before each test, so the station pages load that
        // recruiter's applicants.
        StationSupport.login(StationSupport.PHONE, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void resumeEarlierJobsComplaintAndAdmit() throws Exception {
        // a waiting applicant of the home tab opens the resume
        Activity main = StationSupport.main();
        View home = StationSupport.tab(main, 1);
        // The home list loads asynchronously and may be folded, so each poll unfolds it again
        // before looking for the applicant's name.
        assertTrue(RecruitTestSupport.runUntil(() -> {
            StationSupport.unfold(home);
            return RecruitTestSupport.texts(home).contains("王芳");
        }, 5000));
        StationSupport.clickText(home, "王芳");
        Activity a = StationSupport.follow(main);
        await(a, JobResumeFrag.class);
        assertTrue(RecruitTestSupport.runUntil(() -> "姓名：王芳".equals(text(a, R.id.resume_tv5)), 3000));
        assertEquals("身份：数学家教", text(a, R.id.resume_tv7));
        // The count in brackets matches the single earlier job listed on the next page.
        assertEquals("兼职经历(1)", text(a, R.id.resume_tv9));
        assertEquals("录取", text(a, R.id.resume_bottom_right));

        // earlier jobs
        click(a, R.id.resume_tv10);
        await(a, JobBeforeFrag.class);
        assertTrue(StationSupport.shows(StationSupport.top(a).getView(), "小学英语陪读"));
        a.onBackPressed();
        await(a, JobResumeFrag.class);

        // complaint with a picture
        click(a, R.id.tv_title_right);
        await(a, ComplainFrag.class);
        // The complaint type row at index 1 is stored by the server as storeComplaintsTypeId "2".
        row(a, R.id.complain_rv, 1);
        type(a, R.id.complain_et, "约定时间未到岗");
        click(a, R.id.complain_add);
        // pickPicture answers the picture picker; the upload makes imageUrls point under the
        // server's /files/ path.
        StationSupport.pickPicture();
        click(a, R.id.complain_ok);
        await(a, JobResumeFrag.class);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        JsonObject complaint = server.store.table("storeComplaints").get(0).getAsJsonObject();
        assertEquals("2", complaint.get("storeComplaintsTypeId").getAsString());
        assertEquals("u6", complaint.get("userId").getAsString());
        assertTrue(complaint.get("imageUrls").getAsString().startsWith(server.getBaseUrl() + "/files/"));

        // admit from the resume
        click(a, R.id.resume_bottom_right);
        // Admitting from the resume finishes the activity and sets the sign-up's signUpState to 2.
        assertTrue(RecruitTestSupport.runUntil(a::isFinishing, 3000));
        assertEquals(2, StationSupport.row(server, "signups", "a1").get("signUpState").getAsInt());
    }

    @Test
    public void rejectAndCancelWithAReason() throws Exception {
        // 放弃 a waiting applicant, 取消录取 an admitted one (CancelFrag as the rows start it)
        Activity a = cancel("a1", 1);
        click(a, R.id.cancel_ok);
        // Confirming before choosing a type is refused locally with a toast.
        assertEquals("请选择取消类型", ShadowToast.getTextOfLatestToast());
        row(a, R.id.cancel_rv, 1);
        type(a, R.id.cancel_et, "已招满");
        click(a, R.id.cancel_ok);
        assertTrue(RecruitTestSupport.runUntil(a::isFinishing, 3000));
        JsonObject a1 = StationSupport.row(server, "signups", "a1");
        assertEquals(0, a1.get("signUpState").getAsInt());
        // The reason row at index 1 is stored as cancelReason 2, and the sign-up returns to
        // signUpState 0.
        assertEquals(2, a1.get("cancelReason").getAsInt());

        // Opened with state 2 for the second sign-up; that cancellation also ends at signUpState
        // 0.
        Activity b = cancel("a2", 2);
        row(b, R.id.cancel_rv, 0);
        type(b, R.id.cancel_et, "活动取消");
        click(b, R.id.cancel_ok);
        assertTrue(RecruitTestSupport.runUntil(b::isFinishing, 3000));
        assertEquals(0, StationSupport.row(server, "signups", "a2").get("signUpState").getAsInt());
    }

    @Test
    public void rateAWorker() throws Exception {
        // a paid worker's resume offers 评价
        Activity a = StationSupport.station(1, "a3");
        assertTrue(RecruitTestSupport.runUntil(() -> "评价".equals(text(a, R.id.resume_bottom_right)), 3000));
        click(a, R.id.resume_bottom_right);
        ((com.willy.ratingbar.ScaleRatingBar) StationSupport.find(a, R.id.dialog_evaluate_rating)).setRating(4);
        click(a, R.id.dialog_evaluate_ok);
        assertTrue(RecruitTestSupport.runUntil(a::isFinishing, 3000));
        JsonObject a3 = StationSupport.row(server, "signups", "a3");
        assertEquals(1, a3.get("userScoreState").getAsInt());
        assertEquals(4.0, a3.get("userScore").getAsDouble(), 0.01);
    }

    private static Activity cancel(String id, int state) throws Exception {
        // fragType 5 opens the cancel page; signupState and the one-id cancelList are passed the
        // way the applicant rows pass them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivity.class).putExtra("fragType", 5)
                .putExtra("signupState", state).putExtra("cancelList", new ArrayList<>(Collections.singletonList(id)));
        Activity a = RecruitTestSupport.start(intent);
        // 500 ms lets the page load its reason list before the test taps rows in it.
        RecruitTestSupport.run(500);
        return a;
    }
}
