/*
 * Drives the works tab of MainActivity against the content server. Rows on the works page open
 * H5Activity, the tasks page narrows its list by type rows and loads further pages, and
 * WorksSearchActivity searches on the IME search action. The tab is found as the UserWorksFragment
 * in MainActivity's fragment manager, and the task list as the TaskFragment in that tab's child
 * manager. row climbs from a view with the wanted text up to its RecyclerView item, so that clicks
 * reach the row's own listener.
 */
package com.elbenex.content.ui.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.other.H5Activity;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.ui.works.search.WorksSearchActivity;
import com.elbenex.content.ui.works.task.TaskFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The works tab: my works, my tasks by type, search of my works.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksJobsTest {
    private final ContentApp app = new ContentApp();

    @After
    public void tearDown() {
        app.close();
    }

    /** From the launcher: works page, tasks page with type tabs, rows open their H5 pages, search bar. */
    @Test
    public void worksTabFromLauncher() {
        ContentApp.login("13800000001", "abc123");
        MainActivity main = app.openMain();
        ContentApp.click(main.findViewById(R.id.id_ly_works));
        UserWorksFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last UserWorksFragment found, or null when there is none.
            tab = f instanceof UserWorksFragment ? (UserWorksFragment) f : tab;
        }
        View root = tab.getView();
        assertTrue(ContentApp.idleUntil(() -> ContentApp.texts(root).containsAll(List.of("职场礼仪微课", "沟通技巧讲义"))));
        ContentApp.click(row(root, "沟通技巧讲义"));
        Intent h5 = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        // The row click starts H5Activity with a url extra that carries the work's id and
        // workType.
        assertTrue(h5.getStringExtra("url").contains("/productDetail.html?id=w2&workType=2"));

        // idLlComplete moves the pager to page 1, the task list.
        ContentApp.click(tab.idLlComplete);
        assertEquals(1, tab.idVpContent.getCurrentItem());
        // The test expects the rows 课程设计1 and 课程执行1 to act as type filters: under the first,
        // 新员工培训课程设计 is listed and 门店服务培训执行 is not, and clicking 课程执行1 swaps the two.
        assertTrue(ContentApp.idleUntil(() -> ContentApp.texts(root).containsAll(List.of("课程设计1", "课程执行1", "新员工培训课程设计"))));
        assertFalse(ContentApp.texts(root).contains("门店服务培训执行"));
        ContentApp.click(row(root, "课程执行1"));
        assertTrue(ContentApp.idleUntil(() -> ContentApp.texts(root).contains("门店服务培训执行")));
        assertFalse(ContentApp.texts(root).contains("新员工培训课程设计"));
        ContentApp.click(row(root, "门店服务培训执行"));
        h5 = shadowOf(main).getNextStartedActivity();
        assertEquals("任务详情", h5.getStringExtra("title"));
        assertTrue(h5.getStringExtra("url").contains("/taskDetail.html?id=k2"));

        ContentApp.click(tab.idLlWorks);
        assertEquals(0, tab.idVpContent.getCurrentItem());
        ContentApp.click(tab.idLlSearch);
        assertEquals(WorksSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** After a type whose one page is all, a type with a second page still loads it on pull up. */
    @Test
    public void secondPageAfterSwitchingType() {
        // Twenty copies of record 0, with ids more0 to more19 and new titles, are added to the
        // live server state, so the first type has more than one 20-row page.
        JsonArray records = ContentApp.server().state().works.getAsJsonArray("records");
        for (int i = 0; i < 20; i++) {
            JsonObject record = records.get(0).getAsJsonObject().deepCopy();
            record.addProperty("id", "more" + i);
            record.getAsJsonObject("releaseDemandBasic").addProperty("requirementTitle", "更多课程设计" + i);
            records.add(record);
        }
        ContentApp.login("13800000001", "abc123");
        MainActivity main = app.openMain();
        ContentApp.click(main.findViewById(R.id.id_ly_works));
        UserWorksFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof UserWorksFragment ? (UserWorksFragment) f : tab;
        }
        ContentApp.click(tab.idLlComplete);
        TaskFragment tasks = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            tasks = f instanceof TaskFragment ? (TaskFragment) f : tasks;
        }
        View root = tasks.getView();
        RecyclerView list = root.findViewById(R.id.id_rv_content);
        // The first page holds exactly 20 rows.
        assertTrue(ContentApp.idleUntil(() -> list.getAdapter().getItemCount() == 20));
        // The test switches to the other type, whose single page is all of it, and then back
        // through the row labelled 课程设计21.
        ContentApp.click(row(root, "课程执行1"));
        assertTrue(ContentApp.idleUntil(() -> ContentApp.texts(root).contains("门店服务培训执行")));
        ContentApp.click(row(root, "课程设计21"));
        assertTrue(ContentApp.idleUntil(() -> ContentApp.texts(root).contains("新员工培训课程设计")));
        ((SmartRefreshLayout) root.findViewById(R.id.id_smart_refresh)).autoLoadMore();
        assertTrue(ContentApp.idleUntil(() -> list.getAdapter().getItemCount() == 21));
    }

    /** An IME search lists my works whose title holds the words; none found -> empty. */
    @Test
    public void searchMyWorks() {
        ContentApp.login("13800000001", "abc123");
        WorksSearchActivity search = app.start(new Intent(ContentApp.app(), WorksSearchActivity.class));
        View root = search.getWindow().getDecorView();
        EditText input = search.findViewById(R.id.id_et_seach);
        input.setText("讲义");
        // onEditorAction with IME_ACTION_SEARCH runs the search the same way the keyboard's search
        // key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ContentApp.idleUntil(() -> ContentApp.texts(root).contains("沟通技巧讲义")));
        assertFalse(ContentApp.texts(root).contains("职场礼仪微课"));

        input.setText("没有这个作品");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.id_rv);
        // With no match, the adapter is empty and the LoadingLayout is not showing content.
        assertTrue(ContentApp.idleUntil(() -> list.getAdapter().getItemCount() == 0));
        assertFalse(((LoadingLayout) search.findViewById(R.id.id_ll_loading)).isShowContent());
    }

    /** The clickable row view (the item's root) that holds this text. */
    private static View row(View root, String text) {
        // findViewsWithText takes an ArrayList, hence the cast. Starting from the first match, the
        // loop climbs to the ancestor whose parent is a RecyclerView; when nothing matches, the
        // loop does not run and an AssertionError follows.
        List<View> found = new java.util.ArrayList<>();
        root.findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v = found.isEmpty() ? null : found.get(0); v != null; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                return v;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
