/*
 * Robolectric tests of the fourth bottom tab of MainActivity, reached through the launcher and
 * splash by the Tabs helper, each run against a fresh RecruitServer started before it and stopped
 * after it. Logged out, the tab shows placeholder counters and each entry tapped opens
 * LoginActivity. Logged in, its nine texts come from the server and each entry opens MineActivity
 * with the fragType and index extras checked here. The second test then stops the server and
 * relaunches the app to show that the profile is restored locally.
 */
package io.dcloud.UNIC241DD5.ui.user.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.network.cache.UserInfoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.login.LoginActivity;
import io.dcloud.UNIC241DD5.ui.user.mine.MineActivity;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import server.RecruitServer;

/** The mine tab (profile, counters, entries). */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Order in which shown() reads the nine texts; the expected strings list their values in this
     * same order, so reordering the ids breaks every comparison.
     */
    private static final int[] SHOWN = {R.id.tv_mine1, R.id.tv_mine2, R.id.tv_mine3, R.id.tv_mine4, R.id.tv_mine5,
            R.id.tv_mine6, R.id.tv_mine7, R.id.tv_mine8, R.id.tv_mine9};

    /**
     * Replaced inside the cached-profile test after a stop, so tearDown stops the instance that is
     * running when the test ends.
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
    public void withoutSessionEveryEntryAsksToLogIn() throws Exception {
        Activity main = Tabs.openMain();
        View mine = Tabs.tab(main, 4);
        // Logged out, the first text is the log-in prompt, the second is empty and all seven
        // counters read zero.
        assertEquals("登录/注册||0|0|0|0|0|0|0", shown(mine));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.group_mine).getVisibility());
        // Tabs.opened consumes the started intent, so each click is checked against the screen
        // that click alone opened.
        for (int id : new int[]{R.id.iv_mine_icon, R.id.iv_mine_setting, R.id.tv_mine6, R.id.tv_label8, R.id.con_line}) {
            mine.findViewById(id).performClick();
            Tabs.opened(main, LoginActivity.class);
        }
        for (int rv : new int[]{R.id.rv_dd, R.id.rv_dd2, R.id.rv_dd3}) {
            Tabs.tapRow(mine.findViewById(rv), 0);
            Tabs.opened(main, LoginActivity.class);
        }
    }

    @Test
    public void profileFreshThenCachedAndEntriesOpen() throws Exception {
        // Logs in through the API and stores the token before MainActivity starts, so the tab's
        // first requests already carry the session.
        Tabs.login();
        Activity main = Tabs.openMain();
        View mine = Tabs.tab(main, 4);
        // user/getMyInfoVo: 2 fans, 1 follow, 3 starred, 4 sign-ups (2 waiting, 1 hired, 1 ended)
        assertEquals("李明|普通用户|2|1|3|3|1|1|1", shown(mine));
        // user/current: a store owner may switch to the recruiter side
        assertEquals(View.VISIBLE, mine.findViewById(R.id.replace_user).getVisibility());
        assertEquals("13800000001", UserInfoCache.getInstance().getUserInfo().getMobile());
        // The tab stores the role state as 1 in the user store; 0 is only the default returned
        // when nothing was stored.
        assertEquals(1, MMKVUtils.getUser().getInt("mine_role_state", 0));

        mine.findViewById(R.id.iv_mine_icon).performClick();
        Tabs.opened(main, MineActivity.class, "fragType", 1);
        mine.findViewById(R.id.iv_mine_setting).performClick();
        // Settings starts MineActivity with no extras at all, so getExtras is null.
        assertNull(Tabs.opened(main, MineActivity.class).getExtras());
        // The four job entries map in order to jobType 0 to 3, so the loop index doubles as the
        // expected extra.
        int[] jobs = {R.id.tv_label5, R.id.tv_mine7, R.id.tv_label7, R.id.tv_mine9};
        for (int i = 0; i < jobs.length; i++) {
            mine.findViewById(jobs[i]).performClick();
            Tabs.opened(main, MineActivity.class, "fragType", 2, "jobType", i);
        }
        // Rows of rv_dd map out of order: row 0 opens oderType 3, row 1 opens 1, row 2 opens 2 and
        // row 3 opens 0.
        int[] orders = {3, 1, 2, 0};
        for (int i = 0; i < orders.length; i++) {
            Tabs.tapRow(mine.findViewById(R.id.rv_dd), i);
            Tabs.opened(main, MineActivity.class, "fragType", 3, "oderType", orders[i]);
        }
        int[] grid2 = {4, 5, 8};
        for (int i = 0; i < grid2.length; i++) {
            Tabs.tapRow(mine.findViewById(R.id.rv_dd2), i);
            Tabs.opened(main, MineActivity.class, "fragType", grid2[i]);
        }
        RecyclerView grid3 = mine.findViewById(R.id.rv_dd3);
        Tabs.tapRow(grid3, 1);
        Tabs.opened(main, MineActivity.class, "fragType", 7);
        // customer service opens the dialer with the service number
        Tabs.tapRow(grid3, 0);
        // The dial intent is checked by its action and data, so it is read from the activity's
        // shadow instead of through Tabs.opened.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-0000000", dial.getDataString());
        mine.findViewById(R.id.con_line).performClick();
        Tabs.opened(main, LoginActivity.class);

        // next start with the server out of reach: the cached profile is shown
        server.stop();
        // A fresh launch while the server is stopped, so no answer can arrive.
        View again = Tabs.tab(Tabs.openMain(), 4);
        // Same text as the fresh load, so the values can only have come from what that load kept
        // locally.
        assertEquals("李明|普通用户|2|1|3|3|1|1|1", shown(again));
        server = RecruitTestSupport.startServer();
    }

    private static String shown(View mine) {
        StringBuilder out = new StringBuilder();
        // A "|" goes before each text once the builder is non-empty: logged out, "登录/注册" then the
        // empty role gives "登录/注册|", and the next zero adds "|0".
        for (int id : SHOWN) out.append(out.length() == 0 ? "" : "|").append(((TextView) mine.findViewById(id)).getText());
        return out.toString();
    }
}
