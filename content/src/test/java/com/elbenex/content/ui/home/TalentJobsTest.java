/*
 * Drives the talent library and a talent's page against the test server. library() opens the list
 * through openAction and waits for it to load; listed reduces the screen's texts to which of the
 * five approved talents show. The paging tests append 20 copies of one talent, making 25 approved,
 * and trim the array back to six entries in finally. One test swaps the search route for a failing
 * one and registers the real endpoints again. toEnd and count read the list through its adapter,
 * whose last item is a footer.
 */
package com.elbenex.content.ui.home;

import static com.elbenex.content.ui.home.HomeScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.ui.home.talent.TalentLibraryActivity;
import com.elbenex.content.ui.home.talent.detail.TalentDetailActivity;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.account.login.LoginActivity;
import com.elbenex.content.ui.mine.apply.talent.MineApplyTalentActivity;
import com.elbenex.content.ui.mine.apply.talent.info.MineApplyTalentInfoActivity;
import com.elbenex.content.ui.other.city.CitySelectActivity;
import com.elbenex.content.utils.dialog.TextViewDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ContentServer;
import server.content.TalentEndpoints;

/** The talent library and a talent's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TalentJobsTest {
    /**
     * The five approved talents in the order listed() compares against.
     */
    private static final List<String> ALL = List.of("李老师", "王老师", "张老师", "赵老师", "陈老师");
    private final ContentApp app = new ContentApp();

    @After
    public void tearDown() {
        app.close();
    }

    private Activity library() {
        Activity library = open(app, TalentLibraryActivity::openAction);
        // The last talent's name showing marks the first page as loaded.
        waitText(library, "陈老师");
        return library;
    }

    /** The talents listed of the five approved ones. */
    private static List<String> listed(Activity library) {
        // retainAll keeps ALL's order, so a result compares by which talents show, not by their
        // order on screen.
        List<String> shown = new java.util.ArrayList<>(ALL);
        shown.retainAll(texts(library));
        return shown;
    }

    /** From home's talent tile, the approved talents (not the one under review). */
    @Test
    public void talentLibraryFromHome() {
        MainActivity main = app.openMain();
        waitText(main, "新员工入职培训");
        ContentApp.click(main.findViewById(R.id.id_ll_talent));
        Activity library = app.follow(main);
        waitText(library, "陈老师");
        assertEquals(ALL, listed(library));
        assertFalse(texts(library).contains("周老师"));
    }

    /** The talent list's paging: 20 a page; scrolling to the end appends page 2, then no more. */
    @Test
    public void pagesOfTwenty() {
        JsonArray talents = ContentApp.server().state().talents.getAsJsonArray("talents");
        for (int i = 0; i < 20; i++) {
            // Copies the talent at index 1 twenty times with ids x0..x19, giving 25 approved
            // talents: a first page of 20 and a second of 5.
            JsonObject t = talents.get(1).getAsJsonObject().deepCopy();
            t.addProperty("id", "x" + i);
            talents.add(t);
        }
        try {
            Activity library = library();
            RecyclerView list = library.findViewById(R.id.id_x_rv);
            assertEquals(20, count(list));
            toEnd(list);
            assertTrue(ContentApp.idleUntil(() -> count(list) == 25));
            toEnd(list);
            // The third reach of the end finds no further page, and the footer shows the no-more
            // text.
            waitText(library, "没有更多了");
        } finally {
            // Removes everything from index 6 on, leaving the six seeded talents (five approved,
            // one under review).
            while (talents.size() > 6) {
                talents.remove(6);
            }
        }
    }

    /** Paging: page 2 fails to load; scrolling to the end again brings it, no talent skipped. */
    @Test
    public void failedPageLoadsAgain() {
        JsonArray talents = ContentApp.server().state().talents.getAsJsonArray("talents");
        for (int i = 0; i < 20; i++) {
            JsonObject t = talents.get(1).getAsJsonObject().deepCopy();
            t.addProperty("id", "x" + i);
            talents.add(t);
        }
        try {
            Activity library = library();
            RecyclerView list = library.findViewById(R.id.id_x_rv);
            // Swaps the search route for one that always fails with 500; the app shows the error
            // message in a toast.
            ContentApp.server().route("GET", "/api-content/content/userProvide/commonSearch", req -> {
                throw new ContentServer.ApiError(500, "服务繁忙");
            });
            toEnd(list);
            assertTrue(ContentApp.idleUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast())));
            // Registers the real talent endpoints again so the retry can succeed.
            TalentEndpoints.register(ContentApp.server());
            // Scrolls back up first so the next toEnd reaches the end anew and triggers another
            // load of page 2.
            list.scrollBy(0, -400);
            toEnd(list);
            // 25 rows after the retry means page 2 was fetched again and no talent was skipped.
            assertTrue(ContentApp.idleUntil(() -> count(list) == 25));
        } finally {
            while (talents.size() > 6) {
                talents.remove(6);
            }
        }
    }

    /** Scrolls down as a finger would until the last row shows. */
    private static void toEnd(RecyclerView list) {
        // The footer sits at adapter position count, so the loop runs while the last laid-out
        // child's position is below it. Example: 20 rows plus footer gives 21 items, count 20;
        // scrolling stops once position 20 is laid out, or after 100 steps of 400 px.
        for (int i = 0; i < 100 && list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)) < count(list); i++) {
            list.scrollBy(0, 400);
            ContentApp.idle();
        }
    }

    private static int count(RecyclerView list) {
        // Subtracts the footer; for 20 talents the adapter reports 21.
        return list.getAdapter().getItemCount() - 1; // the rows and the footer
    }

    /** The role dropdown starts with 全部职称; a role reloads page 1 with its talents. */
    @Test
    public void filterByRole() {
        Activity library = library();
        ContentApp.click(library.findViewById(R.id.id_ll_role));
        waitText(library, "培训讲师");
        assertEquals("全部职称", ContentApp.texts(library.findViewById(R.id.id_rv_role)).get(0));
        // The tap is searched only within the role list, so a 培训讲师 text elsewhere on the screen is
        // not matched.
        tap(library.findViewById(R.id.id_rv_role), "培训讲师");
        assertTrue(ContentApp.idleUntil(() -> listed(library).equals(List.of("王老师", "赵老师"))));
        assertEquals("培训讲师", text(library, R.id.id_tv_role));
    }

    /** Searching a name. */
    @Test
    public void searchByName() {
        Activity library = library();
        EditText search = library.findViewById(R.id.id_et_seach);
        search.setText("张");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ContentApp.idleUntil(() -> listed(library).equals(List.of("张老师"))));
    }

    /** The city picker (98) answers 99 with str1 = city id, str2 = name. */
    @Test
    public void filterByCity() {
        Activity library = library();
        ContentApp.click(library.findViewById(R.id.id_ll_city));
        ShadowActivity.IntentForResult pick = shadowOf(library).getNextStartedActivityForResult();
        assertEquals(CitySelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Answers the city picker's intent with result code 99, city id in str1 and name in str2,
        // which the library filters by.
        shadowOf(library).receiveResult(pick.intent, 99, new Intent().putExtra("str1", "510100").putExtra("str2", "成都市"));
        assertTrue(ContentApp.idleUntil(() -> listed(library).equals(List.of("王老师", "张老师"))));
        assertEquals("成都市", text(library, R.id.id_tv_city));
    }

    /** 加入人才库: logged out -> log-in; no talent record -> application; a talent -> its record. */
    @Test
    public void joinTalentPool() {
        Activity library = library();
        View join = library.findViewById(R.id.id_tv_right_btn);
        ContentApp.click(join);
        assertStarted(library, LoginActivity.class);
        // Logging in again while the screen stays open changes what the next click does, since the
        // click checks the session's user at click time.
        ContentApp.login("13800000002", "abc123");
        ContentApp.click(join);
        assertStarted(library, MineApplyTalentActivity.class);
        ContentApp.login("13800000001", "abc123");
        ContentApp.click(join);
        assertStarted(library, MineApplyTalentInfoActivity.class);
    }

    /** A talent's header with counts; the signature opens in a dialog; mine hides follow. */
    @Test
    public void talentPage() {
        FragmentActivity detail = open(app, c -> TalentDetailActivity.openAction(c, "p1"));
        waitText(detail, "十年企业培训课程设计经验，擅长新员工与管理培训。");
        assertEquals("李老师", text(detail, R.id.id_tv_title));
        assertEquals("2", text(detail, R.id.id_tv_complete_case));
        assertEquals("2", text(detail, R.id.id_tv_works));
        assertEquals("课程设计师", text(detail, R.id.id_tv_identity));
        ContentApp.click(detail.findViewById(R.id.id_tv_sign));
        // The signature dialog is added under the tag TalentDetailActivity.
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("TalentDetailActivity") instanceof TextViewDialog);
        // The three-argument openAction with true opens the talent page as the user's own.
        Activity mine = open(app, c -> TalentDetailActivity.openAction(c, "p1", true));
        assertEquals(View.GONE, mine.findViewById(R.id.id_tv_attention).getVisibility());
    }

    /** Follow and unfollow: the button, the talent's fans and the server's follows change. */
    @Test
    public void followAndUnfollow() {
        ContentApp.login("13800000002", "abc123");
        Activity detail = open(app, c -> TalentDetailActivity.openAction(c, "p1"));
        waitText(detail, "十年企业培训课程设计经验，擅长新员工与管理培训。");
        assertEquals("关注", text(detail, R.id.id_tv_attention));
        // The fan count before following; after the follow a fresh page shows 5.
        assertEquals("4", text(detail, R.id.id_tv_fans));
        ContentApp.click(detail.findViewById(R.id.id_tv_attention));
        waitText(detail, "已关注");
        assertTrue(follows("u2", "u1"));
        Activity again = open(app, c -> TalentDetailActivity.openAction(c, "p1"));
        waitText(again, "已关注");
        assertEquals("5", text(again, R.id.id_tv_fans));
        ContentApp.click(again.findViewById(R.id.id_tv_attention));
        // texts() matches whole strings, so this waits for exactly 关注 and is not met by 已关注.
        waitText(again, "关注");
        assertFalse(follows("u2", "u1"));
    }

    /** The talent's works; a work opens its page with its title. */
    @Test
    public void talentWorks() {
        Activity detail = open(app, c -> TalentDetailActivity.openAction(c, "p1"));
        tap(detail, "沟通技巧讲义");
        assertH5(detail, Urls.getInstance().product_detail("w2", "2"), "沟通技巧讲义");
    }

    /** Done tasks by type tab (first tab first); a row opens the task page. */
    @Test
    public void talentDoneTasks() {
        Activity detail = open(app, c -> TalentDetailActivity.openAction(c, "p1"));
        waitText(detail, "新员工培训课程设计");
        tap(detail, "课程执行1");
        assertTrue(ContentApp.idleUntil(() -> texts(detail).contains("门店服务培训执行") && !texts(detail).contains("新员工培训课程设计")));
        tap(detail, "门店服务培训执行");
        assertH5(detail, Urls.getInstance().task_detail("k2"), "任务详情");
    }

    private static boolean follows(String from, String to) {
        // Searches the serialized follows list for a pair in which userId is immediately followed
        // by toUserId, so it matches only while the server writes the two fields adjacent and in
        // that order.
        return ContentApp.server().state().mine.get("follows").toString().contains("{\"userId\":\"" + from + "\",\"toUserId\":\"" + to + "\"");
    }
}
