/*
 * Drives the course screens under Robolectric against a local RecruitServer that each test starts
 * in setUp and stops in tearDown. One test hosts the course fragment in HomeActivity, waits for
 * the fetched title, and checks the web player and the pick list. It then taps a pick and checks
 * both the new page and the store's play count. The quiz tests feed question lists into
 * MyVideoPlayer, and answer steps the paused main looper through ask, pick, result dialog,
 * countdown and resumed play, on both the embedded and the full-screen player.
 */
package io.dcloud.UNIC241DD5.ui.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.user.CourseDetailEntity;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.CourseDetailsActivity;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.CourseDetailsFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.video.MyVideoPlayer;
import pers.nchz.thatmvp.delegate.ThatBaseActivity;
import server.RecruitServer;

/** The course page (CourseDetailsFrag) and the quiz video (CourseDetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class CourseVideoJobsTest {

    /**
     * A new server is made for each test, and its store is read to check the effect of the app's
     * requests.
     */
    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
        // This is set before any screen starts, so the media base path points at this test's
        // server.
        System.setProperty("recruit.media.url", server.getBaseUrl() + "/media/");
    }

    @After
    public void tearDown() {
        // Stopping after each test keeps one test's server and store from carrying over into the
        // next.
        server.stop();
    }

    /** The page shows the course from yoya/getDetailById and its picks; a pick replaces the page. */
    @Test
    public void coursePageShowsDetailsAndOpensPick() throws Exception {
        // HomeActivity with fragType 6 serves only as a host. The course fragment for y1 then
        // replaces its content without a back-stack entry, so waitForTitle finds it in
        // fl_activity_base.
        FragmentActivity home = (FragmentActivity) RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(),
                HomeActivity.class).putExtra("fragType", 6));
        ((ThatBaseActivity) home).activityView(IAcBaseView.class).replaceFragmentNoBack(CourseDetailsFrag.newInstance("y1"));
        // Polls for up to 10 s, since the title only appears once the detail data has arrived.
        View page = waitForTitle(home, "零基础学 Excel");
        assertEquals("王老师", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("播放量：1201", ((TextView) page.findViewById(R.id.tv_playCount)).getText().toString());
        // The web view sits somewhere under the container, so findWeb searches its whole subtree.
        WebView web = findWeb(page.findViewById(R.id.fl_web_container));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("movlePlay.html"));
        RecyclerView picks = page.findViewById(R.id.rv_course);
        // The pick list fills asynchronously, so up to 5 s is allowed for three rows.
        assertTrue(RecruitTestSupport.runUntil(() -> picks.getChildCount() == 3, 5000));

        // Tapping the first pick swaps the page for another course, which waitForTitle detects by
        // the new title.
        picks.getChildAt(0).performClick();
        waitForTitle(home, "面试技巧十讲");
        // The server store shows the effect of opening the pick: course y2's playCount reads 301.
        assertEquals(301, server.store.where("courses", c -> c.get("id").getAsString().equals("y2")).get(0).get("playCount").getAsInt());
    }

    /**
     * The video plays at once; at a question's second it pauses and asks, a pick shows the result, and
     * after the countdown playback goes on, in full screen too. A multiple-choice question takes as many picks as right
     * answers.
     */
    @Test
    public void quizVideoPausesAsksAndResumes() throws Exception {
        // Playback is expected to be running as soon as the activity starts, before any questions
        // are loaded.
        FragmentActivity activity = (FragmentActivity) RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(),
                CourseDetailsActivity.class));
        MyVideoPlayer player = activity.findViewById(R.id.video_player);
        assertEquals(MyVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // Gson's lenient parsing accepts the unquoted keys and single quotes. At second 2 there is
        // a single-choice question with one right option (A), and at second 4 a multiple-choice
        // one with two right options (A and C).
        CourseDetailEntity course = new Gson().fromJson("{hdVideoVo:{questionList:["
                + "{timePoint:2,question:'求和用哪个函数？',contentList:[{prefix:'A',content:'SUM',right:true},{prefix:'B',content:'MAX'}]},"
                + "{timePoint:4,question:'哪些是函数？',contentList:[{prefix:'A',content:'IF',right:true},{prefix:'B',content:'表格'},"
                + "{prefix:'C',content:'VLOOKUP',right:true}]}]}}", CourseDetailEntity.class);
        player.initData(course.getHdVideoVo(), activity);

        // the first question in full screen, the second after going back
        player.getFullscreenButton().performClick();
        // While full screen is on, the player showing the video is found by
        // GSYVideoManager.FULLSCREEN_ID, not by its layout id.
        MyVideoPlayer full = activity.findViewById(GSYVideoManager.FULLSCREEN_ID);
        // Row 0 is A, the only right option, so one pick gives the correct result.
        answer(activity, full, "(单选题)求和用哪个函数？", "回答正确", 0);
        full.getBackButton().performClick();
        // The full-screen player is gone after its back button, so the second question must appear
        // on the page's own player.
        assertNull(activity.findViewById(GSYVideoManager.FULLSCREEN_ID));
        // Two right answers mean two picks: row 1 (B, wrong), then row 0 (A). The result is wrong
        // even though A is right.
        answer(activity, player, "(多选题)哪些是函数？", "回答错误", 1, 0);
        assertEquals(View.GONE, player.findViewById(R.id.ll_question).getVisibility());
    }

    /** Full screen left with the back key; the question is then asked on the page's player. */
    @Test
    public void quizGoesOnAfterBackKeyLeavesFullScreen() throws Exception {
        FragmentActivity activity = (FragmentActivity) RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(),
                CourseDetailsActivity.class));
        MyVideoPlayer player = activity.findViewById(R.id.video_player);
        // Only the HdVideo part is parsed here, with one question at second 2.
        player.initData(new Gson().fromJson("{questionList:[{timePoint:2,question:'求和用哪个函数？',"
                + "contentList:[{prefix:'A',content:'SUM',right:true},{prefix:'B',content:'MAX'}]}]}",
                CourseDetailEntity.HdVideo.class), activity);

        player.getFullscreenButton().performClick();
        // Leaves full screen through the activity's back handling instead of the player's back
        // button.
        activity.onBackPressed();
        assertNull(activity.findViewById(GSYVideoManager.FULLSCREEN_ID));
        answer(activity, player, "(单选题)求和用哪个函数？", "回答正确", 0);
    }

    /** Plays on to the next question, picks the options at these rows, checks the result and the resumed play. */
    private static void answer(FragmentActivity activity, MyVideoPlayer player, String question, String result, int... rows) {
        View panel = player.findViewById(R.id.ll_question);
        // Advances the clock one progress tick at a time, for at most 20 ticks, until the panel
        // shows. If it never shows, the question assertion below fails.
        for (int i = 0; i < 20 && panel.getVisibility() != View.VISIBLE; i++) idle(MyVideoPlayer.PROGRESS_TICK);
        assertEquals(question, ((TextView) player.findViewById(R.id.tv_question)).getText().toString());
        assertEquals(MyVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        // The panel is still visible after another second of clock time, which shows the pause
        // holds and progress does not close it.
        idle(1000);
        assertEquals("paused while asking", View.VISIBLE, panel.getVisibility());
        RecyclerView options = player.findViewById(R.id.rv_answer);
        // Rows are tapped in the given order. For multiple choice, the result appears only after
        // as many picks as there are right answers.
        for (int row : rows) options.getChildAt(row).performClick();
        // Lets the result dialog be added before it is looked up by tag.
        idle(100);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CourseAnswerDialog");
        assertEquals(result, ((TextView) dialog.getDialog().findViewById(R.id.tv_answer_result)).getText().toString());
        // Playback stays paused while the result is shown.
        assertEquals(MyVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        // 3100 ms must cover the countdown: by then the dialog is removed and playback has
        // resumed.
        idle(3100);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CourseAnswerDialog"));
        assertEquals(MyVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // One more tick lets the player hide the question panel.
        idle(MyVideoPlayer.PROGRESS_TICK);
        assertEquals(View.GONE, panel.getVisibility());
    }

    private static void idle(long ms) {
        // Robolectric's paused main looper runs posted and delayed tasks only when its clock
        // moves, so this is how time passes for the player and the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View waitForTitle(FragmentActivity host, String title) throws InterruptedException {
        // The lambda cannot assign a local, so a one-element array hands the found view back.
        View[] page = new View[1];
        assertTrue(title, RecruitTestSupport.runUntil(() -> {
            Fragment frag = host.getSupportFragmentManager().findFragmentById(R.id.fl_activity_base);
            // Any other fragment type, or a fragment with no view yet, counts as not found, and
            // polling goes on.
            page[0] = frag instanceof CourseDetailsFrag ? frag.getView() : null;
            return page[0] != null && title.equals(((TextView) page[0].findViewById(R.id.tv_title)).getText().toString());
        }, 10000));
        return page[0];
    }

    private static WebView findWeb(View view) {
        // Searches depth-first and returns the first WebView met, or null when the subtree has
        // none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView web = findWeb(group.getChildAt(i));
                if (web != null) return web;
            }
        }
        return null;
    }
}
