/*
 * Exercises the follow list and the fan list of seeded user u8 under Robolectric, checking both
 * what the lists show and the follows array in the server state. Search screens are started from
 * the intent that the list page launched for a result. Their back result is handed to the list
 * page by hand, and that makes the list reload. Removing a follow goes through a confirm dialog,
 * while following a fan back does not.
 */
package com.elbenex.content.ui.mine;

import static com.elbenex.content.ContentApp.click;
import static com.elbenex.content.ContentApp.idleUntil;
import static com.elbenex.content.ContentApp.texts;
import static com.elbenex.content.ui.mine.MineAccountJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.info.attention.MineAttentionActivity;
import com.elbenex.content.ui.mine.info.fans.MineFansActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Follows and fans (user u8, 周老师, of the seeds).
 */
@RunWith(RobolectricTestRunner.class)
public class MineInfoJobsTest {
    private final ContentApp app = new ContentApp();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Matches the serialized follows array as text, so it depends on userId being written directly
     * before toUserId in each entry.
     */
    static boolean follows(String from, String to) {
        synchronized (ContentApp.server().state()) {
            return ContentApp.server().state().mine.getAsJsonArray("follows").toString()
                    .contains("\"userId\":\"" + from + "\",\"toUserId\":\"" + to + "\"");
        }
    }

    /**
     * The query is sent by the IME search action, as pressing search on the keyboard would.
     */
    static void search(Activity activity, String text) {
        EditText et = activity.findViewById(R.id.id_et_seach);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Clicks the positive button of the most recent dialog, then idles so the request it starts
     * can finish.
     */
    static void confirm() {
        // androidx or framework AlertDialog: the positive button is android.R.id.button1
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.button1).performClick();
        ContentApp.idle();
    }

    /** From the launcher: whom I follow; search by name; unfollow with a confirm; back reloads. */
    @Test
    public void followsSearchAndUnfollow() {
        ContentApp.login("13800000008", "abc123");
        MainActivity main = app.openMain();
        click(main.findViewById(R.id.id_ly_mine));
        View page = MineAccountJobsTest.mine(main);
        assertTrue(idleUntil(() -> texts(page).contains("周老师")));
        click(page.findViewById(R.id.id_ll_attention));
        Activity follows = app.follow(main);
        assertTrue(follows instanceof MineAttentionActivity);
        View list = follows.findViewById(R.id.id_rv);
        // In the seeds u8 follows u4 and u6, and each of their rows shows as already followed.
        assertTrue(idleUntil(() -> texts(list).contains("张老师") && texts(list).contains("陈老师")));
        assertTrue(texts(row(list, "陈老师")).contains("已关注"));

        click(follows.findViewById(R.id.id_ll_search));
        // The search page is opened for a result, so its intent is captured here and started.
        Intent searchIntent = shadowOf(follows).getNextStartedActivityForResult().intent;
        Activity search = app.start(searchIntent);
        search(search, "张");
        View results = search.findViewById(R.id.id_rv);
        assertTrue(idleUntil(() -> texts(results).contains("张老师")));
        assertFalse(texts(results).contains("陈老师"));
        click(row(results, "张老师").findViewById(R.id.id_tv_attention));
        confirm();
        // Unfollowing from the search drops the row from the results and the u8-to-u4 entry from
        // the server.
        assertTrue(idleUntil(() -> !texts(results).contains("张老师")));
        assertFalse(follows("u8", "u4"));
        // Back returns RESULT_OK, and the list page reloads only when that result is delivered,
        // which is done here by hand.
        search.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(follows).receiveResult(searchIntent, Activity.RESULT_OK, null);
        assertTrue(idleUntil(() -> texts(list).contains("陈老师") && !texts(list).contains("张老师")));

        click(row(list, "陈老师").findViewById(R.id.id_tv_attention));
        confirm();
        assertTrue(idleUntil(() -> !texts(list).contains("陈老师")));
        assertFalse(follows("u8", "u6"));
    }

    /** My fans; follow back, unfollow a mutual one with a confirm; search; back reloads. */
    @Test
    public void fansFollowBackAndSearch() {
        ContentApp.login("13800000008", "abc123");
        Activity fans = app.start(new Intent(ContentApp.app(), MineFansActivity.class));
        View list = fans.findViewById(R.id.id_rv);
        assertTrue(idleUntil(() -> texts(list).contains("赵老师")));
        assertTrue(texts(row(list, "王老师")).contains("互相关注"));
        // This fan's row has no follow button; its visibility is GONE.
        assertEquals(View.GONE, row(list, "小林").findViewById(R.id.id_tv_attention).getVisibility());

        TextView zhao = row(list, "赵老师").findViewById(R.id.id_tv_attention);
        assertEquals("关注", zhao.getText().toString());
        // Following a fan back needs no confirm and turns the button to mutual.
        click(zhao);
        assertTrue(idleUntil(() -> "互相关注".equals(zhao.getText().toString())));
        assertTrue(follows("u8", "u5"));
        TextView wang = row(list, "王老师").findViewById(R.id.id_tv_attention);
        // Unfollowing a mutual fan asks for a confirm first, and the button goes back to plain
        // follow.
        click(wang);
        confirm();
        assertTrue(idleUntil(() -> "关注".equals(wang.getText().toString())));
        assertFalse(follows("u8", "u3"));

        click(fans.findViewById(R.id.id_ll_search));
        Intent searchIntent = shadowOf(fans).getNextStartedActivityForResult().intent;
        Activity search = app.start(searchIntent);
        search(search, "赵");
        View results = search.findViewById(R.id.id_rv);
        // u5 is mutual again after the follow-back above, so the search result shows the mutual
        // label.
        assertTrue(idleUntil(() -> texts(results).contains("互相关注")));
        assertFalse(texts(results).contains("王老师"));
        click(row(results, "赵老师").findViewById(R.id.id_tv_attention));
        confirm();
        assertTrue(idleUntil(() -> texts(row(results, "赵老师")).contains("关注")));
        assertFalse(follows("u8", "u5"));
        search.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    }
}
