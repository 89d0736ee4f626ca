/*
 * Robolectric tests that drive the task screens against the local content server. Each test opens
 * a screen through ContentApp or the HomeScreens helpers and waits for seeded task titles to
 * appear. It then taps rows or controls and checks the next intent, the list contents or the H5
 * detail page. library is the shared start for tests that begin at the task library, and tab finds
 * a hall tab fragment by its demand type id once its view exists. The paging test changes the
 * server's shared task array and its search route. It re-registers the route and trims the array
 * back before returning.
 */
package com.elbenex.content.ui.home;

import static com.elbenex.content.ui.home.HomeScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.ui.home.task.TaskLibraryActivity;
import com.elbenex.content.ui.home.task.hall.search.TaskHallSearchActivity;
import com.elbenex.content.ui.home.task.hall.tab.TaskHallTabFragment;
import com.elbenex.content.ui.home.task.more.TaskLibraryMoreActivity;
import com.elbenex.content.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ContentServer;
import server.content.TaskEndpoints;

/** The task library, a type's tasks, the task hall and the task search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TaskJobsTest {
    /**
     * Each test gets a fresh harness, because JUnit makes one instance per test method; tearDown
     * closes it so no screen or state leaks into the next test.
     */
    private final ContentApp app = new ContentApp();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Opens the library directly and blocks until a seeded task title shows, so callers can query
     * its lists without waiting for the load themselves.
     */
    private Activity library() {
        Activity library = open(app, TaskLibraryActivity::openAction);
        waitText(library, "车间安全规范微课设计");
        return library;
    }

    /** From home's task tile: the role grid and a card per demand type with its newest tasks, funds in yuan. */
    @Test
    public void taskLibraryFromHome() {
        // The main screen is ready once a home course title has loaded; clicking the task tile
        // before then could act on an unbound view.
        MainActivity main = app.openMain();
        waitText(main, "新员工入职培训");
        ContentApp.click(main.findViewById(R.id.id_ll_task));
        // app.follow yields the activity that main's click started.
        Activity library = app.follow(main);
        waitText(library, "车间安全规范微课设计");
        // One containsAll checks the role grid, the type names, task titles from several cards and
        // the funds figure 2000 together.
        assertTrue(texts(library).containsAll(List.of("课程设计师", "培训讲师", "课程设计", "知识编辑", "课程执行", "课题辅导",
                "中层管理者领导力课程", "销售话术知识库整理", "管理课题结项辅导", "2000")));
    }

    /** A card's 更多 lists all tasks of its type; a row opens the task page. */
    @Test
    public void tasksOfAType() {
        Activity library = library();
        RecyclerView cards = library.findViewById(R.id.id_rv_task_list);
        // The first card is type t1, as the id extra below confirms; its 更多 link starts the
        // per-type list.
        ContentApp.click(cards.getChildAt(0).findViewById(R.id.id_tv_more));
        // The intent is taken before it is started, so its id extra can be checked first.
        Intent more = HomeScreens.started(library);
        assertEquals("t1", more.getStringExtra("id"));
        Activity list = app.start(more);
        waitText(list, "新员工培训课程设计");
        assertTrue(texts(list).containsAll(List.of("车间安全规范微课设计", "中层管理者领导力课程")));
        // A task of another type must be absent, which shows the list is filtered by type and not
        // a list of all tasks.
        assertFalse(texts(list).contains("销售话术知识库整理"));
        tap(list, "中层管理者领导力课程");
        // The row opens the H5 task detail page for task k3 under the title 任务详情.
        assertH5(list, Urls.getInstance().task_detail("k3"), "任务详情");
    }

    /** Paging: page 2 of a type's tasks fails to load; pulling up again brings it, no task skipped. */
    @Test
    public void failedPageLoadsAgain() {
        // The seeded task array is changed in place on the server, and seeded records its size so
        // the finally block can cut it back.
        JsonArray tasks = ContentApp.server().state().tasks.getAsJsonArray("tasks");
        int seeded = tasks.size();
        // Twenty copies of the first task get new ids and rising createTime values, so type t1
        // grows by 20 tasks; the test later expects 23 rows, a full page of 20 and then 3.
        for (int i = 0; i < 20; i++) {
            JsonObject t = tasks.get(0).getAsJsonObject().deepCopy();
            t.addProperty("id", "x" + i);
            t.addProperty("createTime", 1600000000000L + i);
            tasks.add(t);
        }
        try {
            Activity list = open(app, c -> TaskLibraryMoreActivity.openAction(c, "t1", "课程设计"));
            RecyclerView rows = list.findViewById(R.id.id_rv);
            // Page 1 stops at exactly 20 rows, which leaves a second page to load.
            assertTrue(ContentApp.idleUntil(() -> rows.getAdapter().getItemCount() == 20));
            SmartRefreshLayout refresh = list.findViewById(R.id.id_smart_refresh);
            // The search route is replaced by one that always answers 500 with 服务繁忙, so the next
            // page load fails and its message is toasted.
            ContentApp.server().route("GET", "/api-demand/demand/releaseDemandBasics/commonSearch", req -> {
                throw new ContentServer.ApiError(500, "服务繁忙");
            });
            // autoLoadMore must report that a load started; the failed load must not count as a
            // loaded page.
            assertTrue(refresh.autoLoadMore());
            assertTrue(ContentApp.idleUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast())));
            // Registering the task endpoints again restores the normal search route, so the retry
            // is answered.
            TaskEndpoints.register(ContentApp.server());
            assertTrue(refresh.autoLoadMore());
            // 23 is 20 from page 1 plus the 3 on page 2; a page skipped after the failure would
            // leave fewer rows.
            assertTrue(ContentApp.idleUntil(() -> rows.getAdapter().getItemCount() == 23));
        } finally {
            // Removing at index seeded each time trims the copies off the end, since each removal
            // shifts the later entries down.
            while (tasks.size() > seeded) {
                tasks.remove(seeded);
            }
        }
    }

    /** A role cell opens its hall: label and a tab per demand type of the role; the spinner changes role and its pages. */
    @Test
    public void taskHallOfARole() {
        // The hall is cast to FragmentActivity because tab reads its support fragment manager.
        Activity library = library();
        tap(library, "培训讲师");
        FragmentActivity hall = (FragmentActivity) app.follow(library);
        TabLayout tabs = hall.findViewById(R.id.id_tablayout);
        // The role 培训讲师 has two demand types, so two tabs; the wait covers the types that load
        // after the hall opens.
        assertTrue(ContentApp.idleUntil(() -> tabs.getTabCount() == 2));
        assertEquals("培训讲师", text(hall, R.id.id_tv_role));
        assertEquals("课题辅导", tabs.getTabAt(1).getText());
        ((Spinner) hall.findViewById(R.id.id_spinner)).setSelection(0);
        // Spinner position 0 is 课程设计师, whose first tab is 课程设计; contentEquals is used because the
        // tab text is a CharSequence.
        assertTrue(ContentApp.idleUntil(() -> "课程设计".contentEquals(tabs.getTabAt(0).getText())));
        assertEquals("课程设计师", text(hall, R.id.id_tv_role));
        // The new role's t1 tab must exist with a view and list a t1 task, which shows its pages
        // were rebuilt for that role.
        assertTrue(ContentApp.idleUntil(() -> tab(hall, "t1") != null && ContentApp.texts(tab(hall, "t1").getView()).contains("车间安全规范微课设计")));
    }

    /** A hall tab lists its type's tasks; the status filter reloads page 1; a row opens the task page. */
    @Test
    public void hallTabFilters() {
        Activity library = library();
        tap(library, "培训讲师");
        FragmentActivity hall = (FragmentActivity) app.follow(library);
        // The unfiltered t3 tab lists both 门店服务培训执行 and 安全月现场授课; the filter below must then drop
        // the first.
        assertTrue(ContentApp.idleUntil(() -> tab(hall, "t3") != null && ContentApp.texts(tab(hall, "t3").getView()).contains("门店服务培训执行")));
        Fragment tab = tab(hall, "t3");
        assertTrue(ContentApp.texts(tab.getView()).contains("安全月现场授课"));
        // The status control opens a dialog; tapping 报名中 in its window applies that status and
        // reloads page 1.
        ContentApp.click(tab.getView().findViewById(R.id.id_rl_status));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "报名中");
        // Both conditions are checked at once, so the wait ends only when the new page has
        // replaced the old rows.
        assertTrue(ContentApp.idleUntil(() -> ContentApp.texts(tab.getView()).contains("安全月现场授课")
                && !ContentApp.texts(tab.getView()).contains("门店服务培训执行")));
        tap(tab.getView(), "安全月现场授课");
        // The row opens the detail page of task k6 from inside the hall activity.
        assertH5(hall, Urls.getInstance().task_detail("k6"), "任务详情");
    }

    /** Searching titles; a row opens the task page. */
    @Test
    public void searchTasks() {
        Activity search = open(app, TaskHallSearchActivity::openAction);
        EditText words = search.findViewById(R.id.id_et_seach);
        words.setText("安全");
        // onEditorAction with IME_ACTION_SEARCH simulates the keyboard's search key, which is what
        // starts the search here.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(search, "车间安全规范微课设计");
        assertTrue(texts(search).contains("安全月现场授课"));
        // A title without 安全 must be absent, so the results are matched on the typed words.
        assertFalse(texts(search).contains("新员工培训课程设计"));
        tap(search, "车间安全规范微课设计");
        assertH5(search, Urls.getInstance().task_detail("k4"), "任务详情");
    }

    /**
     * Returns the TaskHallTabFragment whose releaseDemandTypeId argument matches, or null if none
     * exists or its view is not built yet; callers poll it inside idleUntil, so null just means
     * keep waiting.
     */
    private static Fragment tab(FragmentActivity hall, String typeId) {
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskHallTabFragment && typeId.equals(f.requireArguments().getString("releaseDemandTypeId")) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
