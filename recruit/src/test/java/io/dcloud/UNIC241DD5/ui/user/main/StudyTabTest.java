/*
 * Robolectric tests of the second bottom tab, whose list shows the user's study records in two
 * TabLayout tabs: tab 0 lists collections with their lesson counts, tab 1 lists courses with their
 * progress. Each test seeds study records and orders straight into the RecruitServer store, logs
 * in, opens the tab and reads the row texts. choose() opens a filter dialog owned by the tab
 * fragment and taps one option, after which the list reloads from page 1. Rows open HomeActivity
 * with the id and course type as extras; without a session the tab's request is refused and
 * LoginActivity opens.
 */
package io.dcloud.UNIC241DD5.ui.user.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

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

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.login.LoginActivity;
import io.dcloud.UNIC241DD5.ui.user.home.HomeActivity;
import server.RecruitServer;
import server.recruit.OrderRoutes;

/** The study tab (my study records). */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {

    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What the app records: courses studied (c2 30%, c1 finished), a course of col2 opened, col1 claimed (the latest). */
    private void studied() throws Exception {
        // Click times set the order in tab 1: c2 at 1700400000000 is newer than c1 at
        // 1700100000000, so c2 at 30% is listed before c1 at 100%.
        record("", "c1", 100, 1700100000000L);
        record("", "c2", 30, 1700400000000L);
        // A collection record at zero progress, which keeps col2 under the 未学习 filter while the
        // copies at 10% drop out.
        record("col2", "c4", 0, 1700000000000L);
        OrderRoutes.place(server.store, "u1", "col1", 4);
    }

    /**
     * Adds one row to the server's studyRecords table for user u1; the app sees it only through
     * the server's answers.
     */
    private void record(String collId, String courseId, int progressRate, long clickTime) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", "u1");
        r.addProperty("trainCollectionId", collId);
        r.addProperty("trainCourseId", courseId);
        r.addProperty("progressRate", progressRate);
        r.addProperty("clickTime", clickTime);
        server.store.table("studyRecords").add(r);
    }

    @Test
    public void recordsOfBothTabsPagedAndOpened() throws Exception {
        studied();
        JsonObject col2 = server.store.table("collections").get(1).getAsJsonObject();
        for (int i = 0; i < 10; i++) { // 12 collections studied: two pages of 10
            // Copies of the second seeded collection under ids k0 to k9; their click times start
            // at 1600000000000, older than every seeded record, so they sort after col1 and col2.
            JsonObject c = col2.deepCopy();
            c.addProperty("id", "k" + i);
            server.store.table("collections").add(c);
            record("k" + i, "c4", 10, 1600000000000L + i);
        }
        Tabs.login();
        Activity main = Tabs.openMain();
        View study = Tabs.tab(main, 2);
        RecyclerView rv = study.findViewById(R.id.rv_study);
        BaseQuickAdapter<?, ?> adp = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        Tabs.awaitRows(rv, 10);
        // The first page holds 10 of the 12 collections.
        assertEquals(10, adp.getData().size());
        assertTrue(Tabs.rowTexts(rv).startsWith("职场新人必修|已更新6节|家教入门专栏|已更新4节"));
        // Requests page 2 through the adapter's load-more module; its 2 rows bring the total to
        // 12.
        adp.getLoadMoreModule().loadMoreToLoading();
        Tabs.settle();
        assertEquals(12, adp.getData().size());
        Tabs.tapRow(rv, 0);
        // Row 0 is col1, the collection ordered most recently, opened with course type 4.
        Tabs.opened(main, HomeActivity.class, "fragType", 2, "id", "col1", "courseType", 4);

        TabLayout tabs = study.findViewById(R.id.tab_study);
        tabs.getTabAt(1).select();
        Tabs.settle();
        // Only two courses were studied, so the end-of-list footer follows them on a single page.
        assertTrue(Tabs.rowTexts(rv).startsWith("面试沟通技巧|已学习30%|简历写作入门|已学习100%" + "|No more data"));
        Tabs.tapRow(rv, 0);
        Tabs.opened(main, HomeActivity.class, "fragType", 2, "id", "c2", "courseType", 1);

        // A filter chosen after the second page has loaded asks for page 1 again.
        tabs.getTabAt(0).select();
        Tabs.settle();
        // Page 2 is loaded first, so the next filter has to replace the 12 rows rather than append
        // to them.
        adp.getLoadMoreModule().loadMoreToLoading();
        Tabs.settle();
        choose(study, R.id.llc_study2, R.id.tv_true2); // 未学习
        // Only the two seeded collections remain and fit on one page, so the footer shows.
        assertTrue(Tabs.rowTexts(rv).startsWith("职场新人必修|已更新6节|家教入门专栏|已更新4节" + "|No more data"));
        choose(study, R.id.llc_study2, R.id.tv_true1); // 全部进度
        // Paging still works once the filter is cleared: 10 plus 2 again.
        adp.getLoadMoreModule().loadMoreToLoading();
        Tabs.settle();
        assertEquals(12, adp.getData().size());
        choose(study, R.id.llc_study1, R.id.tv_true2); // 最新购买
        // Only col1 was bought, so 最新购买 leaves a single row.
        assertTrue(Tabs.rowTexts(rv).startsWith("职场新人必修|已更新6节" + "|No more data"));
    }

    @Test
    public void filtersByProgressAndByTime() throws Exception {
        studied();
        Tabs.login();
        Activity main = Tabs.openMain();
        View study = Tabs.tab(main, 2);
        RecyclerView rv = study.findViewById(R.id.rv_study);
        Tabs.awaitRows(rv, 2);
        ((TabLayout) study.findViewById(R.id.tab_study)).getTabAt(1).select();
        Tabs.settle();

        choose(study, R.id.llc_study2, R.id.tv_true4); // 已学完
        // The filter's label shows the option just chosen.
        assertEquals("已学完", ((TextView) study.findViewById(R.id.tv_down2)).getText().toString());
        assertTrue(Tabs.rowTexts(rv).startsWith("简历写作入门|已学习100%" + "|No more data"));
        choose(study, R.id.llc_study2, R.id.tv_true1); // 全部进度
        ((TabLayout) study.findViewById(R.id.tab_study)).getTabAt(0).select();
        Tabs.settle();
        // Unfiltered, tab 0 shows the two seeded collections.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        choose(study, R.id.llc_study1, R.id.tv_true2); // 最新购买: bought ones only
        assertEquals("最新购买", ((TextView) study.findViewById(R.id.tv_down1)).getText().toString());
        assertTrue(Tabs.rowTexts(rv).startsWith("职场新人必修|已更新6节" + "|No more data"));
    }

    @Test
    public void withoutSessionTheServerRefusesAndLogInOpens() throws Exception {
        // No Tabs.login here, so no token is stored before the tab asks the server.
        Activity main = Tabs.openMain();
        Tabs.tab(main, 2);
        Tabs.opened(main, LoginActivity.class);
    }

    /** Opens a filter and taps one of its choices. */
    private static void choose(View study, int filter, int option) throws Exception {
        study.findViewById(filter).performClick();
        Tabs.settle();
        // The dialog is searched among child fragments of the activity's fragments because the tab
        // fragment shows it; the first added DialogFragment is taken, so only one may be open, and
        // get() fails the test when none is.
        DialogFragment dialog = (DialogFragment) ((androidx.fragment.app.FragmentActivity) study.getContext())
                .getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof DialogFragment && f.isAdded()).findFirst().get();
        Dialog d = dialog.getDialog();
        d.findViewById(option).performClick();
        Tabs.settle();
    }
}
