/*
 * Drives the recruiter side of the app under Robolectric against an in-process RecruitServer. Each
 * test logs in as recruiter type 0 and reaches the main screen through the splash. It then opens
 * one bottom tab by index and checks both what the page shows and what the server's tables hold
 * after the user's actions. A fresh server is started before each test and stopped after it, so
 * changed rows such as sign-up states or refresh times do not carry over between tests.
 */
package io.dcloud.UNIC241DD5.ui.recruit;

import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.clickText;
import static io.dcloud.UNIC241DD5.ui.recruit.StationSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobResumeFrag;
import server.RecruitServer;

/** The recruiter side's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterTabsTest {

    /**
     * Started per test; the assertions read and change its store tables directly through
     * StationSupport.row.
     */
    private RecruitServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
        // Login has to come before main(), because the type written after login is what
        // StationSupport's login helper calls the recruiter side.
        StationSupport.login(StationSupport.PHONE, 0);
        main = StationSupport.main();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void applicantsByStateFilterBatchAdmitAndCall() throws Exception {
        // a badge per sign-up state
        View home = StationSupport.tab(main, 1);
        TabLayout tabs = home.findViewById(R.id.tab_rhome);
        // The badges only appear once the server's counts arrive, so this polls for up to 3 s
        // instead of reading at once. Then each of the four state tabs must show a count of 1.
        assertTrue(RecruitTestSupport.runUntil(() -> tabs.getTabAt(0).getBadge() != null && tabs.getTabAt(0).getBadge().isVisible(), 3000));
        for (int i = 0; i < 4; i++) assertEquals(1, tabs.getTabAt(i).getBadge().getNumber());

        // the waiting list, then filtered to men (the waiting applicant is a woman)
        assertTrue(shows(home, "王芳"));
        // c2 opens the filter panel; rb_4 picks an option and tv_2 confirms it, which reloads the
        // list.
        home.findViewById(R.id.rhome_tv_c2).performClick();
        RecruitTestSupport.run(200);
        StationSupport.click(main, R.id.rb_4);
        StationSupport.click(main, R.id.tv_2);
        // The check is for absence, so unfold must run inside each poll to lay out rows below the
        // fold. Otherwise the name could merely be off-screen and the assertion would pass without
        // the filter working.
        assertTrue(RecruitTestSupport.runUntil(() -> {
            StationSupport.unfold(home);
            return !RecruitTestSupport.texts(home).contains("王芳");
        }, 3000));
        home.findViewById(R.id.rhome_tv_c2).performClick();
        RecruitTestSupport.run(200);
        // tv_1 in the same panel undoes the choice and tv_2 confirms again, so the applicant must
        // come back.
        StationSupport.click(main, R.id.tv_1);
        StationSupport.click(main, R.id.tv_2);
        assertTrue(shows(home, "王芳"));

        // call from the row
        home.findViewById(R.id.item_job_tv_c1).performClick();
        // Robolectric records the dial intent instead of launching a dialer; its data string
        // carries the row's phone number.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:13800000006", dial.getDataString());

        // batch mode hides the main bar; select all, admit
        home.findViewById(R.id.rhome_tv_c1).performClick();
        RecruitTestSupport.run(200);
        // assertNotEquals is used because either GONE or INVISIBLE counts as hidden here.
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation).getVisibility());
        home.findViewById(R.id.rhome_rb).performClick();
        home.findViewById(R.id.rhome_tv_c4).performClick();
        // Admission is checked on the server row, polling because the request completes
        // asynchronously.
        assertTrue(RecruitTestSupport.runUntil(() -> StationSupport.row(server, "signups", "a1").get("signUpState").getAsInt() == 2, 3000));
        assertTrue(RecruitTestSupport.runUntil(() -> {
            StationSupport.unfold(home);
            return !RecruitTestSupport.texts(home).contains("王芳");
        }, 3000));
        // c5 leaves batch mode, which restores the bottom navigation.
        home.findViewById(R.id.rhome_tv_c5).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation).getVisibility());
    }

    @Test
    public void searchApplicants() throws Exception {
        // the search icon opens StationActivity 7; typing searches, a row opens the resume
        StationSupport.tab(main, 1).findViewById(R.id.iv_title_right).performClick();
        Activity a = StationSupport.follow(main);
        ((EditText) StationSupport.find(a, R.id.r_search_edit)).setText("陈");
        StationSupport.row(a, R.id.r_search_rv_coll, 0);
        StationSupport.await(a, JobResumeFrag.class);
        assertTrue(RecruitTestSupport.runUntil(() -> "姓名：陈强".equals(StationSupport.text(a, R.id.resume_tv5)), 3000));
    }

    @Test
    public void stationTabRefreshAndReopen() throws Exception {
        // own jobs by state; 刷新职位 renews the listing time
        View station = StationSupport.tab(main, 2);
        assertTrue(shows(station, "初中数学家教"));
        long before = StationSupport.row(server, "jobs", "j1").get("refreshTime").getAsLong();
        clickText(station, "刷新职位");
        assertTrue(RecruitTestSupport.runUntil(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertTrue(StationSupport.row(server, "jobs", "j1").get("refreshTime").getAsLong() > before);

        // an ended job reopens from the 已结束 tab
        StationSupport.row(server, "jobs", "j2").addProperty("recruitState", 3);
        TabLayout tabs = station.findViewById(R.id.tab_rhome);
        tabs.getTabAt(2).select();
        RecruitTestSupport.run(500);
        assertTrue(shows(station, "重新开启"));
        clickText(station, "重新开启");
        StationSupport.click(main, R.id.dialog_tv_ok);
        assertTrue(RecruitTestSupport.runUntil(() -> StationSupport.row(server, "jobs", "j2").get("recruitState").getAsInt() == 1, 3000));
    }

    @Test
    public void messagesAndMine() throws Exception {
        // the recruiter's messages, newest first
        View messages = StationSupport.tab(main, 3);
        assertTrue(shows(messages, "王芳报名了您的岗位「初中数学家教」"));

        // profile and job count; 职位管理 goes to the station tab
        View mine = StationSupport.tab(main, 4);
        assertTrue(shows(mine, "普通用户"));
        assertTrue(shows(mine, "2个职位"));
        // customer service
        clickText(mine, "联系客服");
        assertEquals("tel:000-0000000", shadowOf(main).getNextStartedActivity().getDataString());
        clickText(mine, "职位管理");
        assertTrue(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("studyFrag").isVisible());
        assertFalse(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("mineFrag").isVisible());
    }
}
