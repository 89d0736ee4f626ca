/*
 * Tests the system-notice list of the message tab under Robolectric against a RecruitServer
 * started fresh for each test. One test adds seven notices to the store, then checks page size and
 * newest-first order. It goes on to check loading the next page and refreshing after a store
 * change, and that switching to the second tab keeps the list. The other test taps the five seeded
 * notices and checks what each jumpType opens.
 */
package io.dcloud.UNIC241DD5.ui.user.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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
import io.dcloud.UNIC241DD5.ui.recruit.station.StationActivity;
import io.dcloud.UNIC241DD5.ui.user.home.HomeActivity;
import io.dcloud.UNIC241DD5.ui.user.mine.MineActivity;
import server.RecruitServer;

/** The message tab (system notices). */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * A new server is made for each test, and the tests edit its notices table directly.
     */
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
    public void noticesPagedAndRefreshed() throws Exception {
        // Seven added notices plus the seeded ones make 12, so ten fit on the first page and two
        // on the second.
        for (int i = 0; i < 7; i++) { // 12 notices: two pages of 10
            JsonObject n = new JsonObject();
            n.addProperty("title", "旧通知" + i);
            n.addProperty("content", "");
            // Rising timestamps give each added notice its own place in the newest-first order.
            // jumpType 0 is the kind the second test finds opens nothing.
            n.addProperty("createTime", 1600000000000L + i);
            n.addProperty("jumpType", 0);
            server.store.table("notices").add(n);
        }
        Activity main = Tabs.openMain();
        View message = Tabs.tab(main, 3);
        TabLayout tabs = message.findViewById(R.id.tab_study);
        assertEquals("系统消息", tabs.getTabAt(0).getText());
        assertEquals("互动消息", tabs.getTabAt(1).getText());
        RecyclerView rv = message.findViewById(R.id.rv_message);
        BaseQuickAdapter<?, ?> adp = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        Tabs.awaitRows(rv, 10);
        assertEquals(10, adp.getData().size());
        // newest first
        assertTrue(Tabs.rowTexts(rv).startsWith("专栏上新|《职场新人必修》专栏已更新。|2023-11-19"));
        // Forces the next page as if the list had been scrolled to its end, and settle waits for
        // it, taking the list from 10 to 12.
        adp.getLoadMoreModule().loadMoreToLoading();
        Tabs.settle();
        assertEquals(12, adp.getData().size());

        // refresh: back to the first page, with what the server holds now
        server.store.table("notices").remove(0);
        Tabs.refresh(message.findViewById(R.id.srl_message));
        assertEquals(10, adp.getData().size());
        adp.getLoadMoreModule().loadMoreToLoading();
        Tabs.settle();
        assertEquals(11, adp.getData().size());
        // 互动消息 shows nothing else
        tabs.getTabAt(1).select();
        Tabs.settle();
        assertEquals(11, adp.getData().size());
    }

    @Test
    public void noticesOpenByJumpType() throws Exception {
        Activity main = Tabs.openMain();
        RecyclerView rv = Tabs.tab(main, 3).findViewById(R.id.rv_message);
        Tabs.awaitRows(rv, 5);
        Tabs.rowTexts(rv);
        // newest first: n5 (5), n4 (4), n3 (2), n2 (1), n1 (0)
        Tabs.tapRow(rv, 0);
        Tabs.opened(main, HomeActivity.class, "fragType", 2, "id", "col1", "courseType", 4);
        Tabs.tapRow(rv, 1);
        Tabs.opened(main, MineActivity.class, "fragType", 6, "title", "平台公告", "url", "https://cdn.company.example/notice.html");
        Tabs.tapRow(rv, 2);
        Tabs.opened(main, StationActivity.class, "fragType", 2, "id", "j1", "jobType", 3, "storeId", "");
        Tabs.tapRow(rv, 3);
        Tabs.opened(main, HomeActivity.class, "fragType", 2, "id", "c1", "courseType", 1);
        Tabs.tapRow(rv, 4);
        // The notice with jumpType 0 starts no activity.
        assertNull(RecruitTestSupport.nextStarted(main));
    }
}
