package io.dcloud.UNIC241DD5.ui.user.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.network.model.BaseModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.model.user.LoginModel;
import io.dcloud.UNIC241DD5.net.ApiManager;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;

/** The user tabs of MainActivity reached from the launcher, and the checks their tests share. */
final class Tabs {

    static final String[] TAGS = {"homeFrag", "studyFrag", "messageFrag", "mineFrag"};

    private Tabs() {
    }

    /** Logs the seeded user in through the app's log-in call and keeps the session as LoginPre does. */
    static void login() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("grant_type", "mobile_password");
        param.put("mobile", "13800000001");
        param.put("password", "abc12345");
        BaseModel<LoginModel> answer = ApiManager.getInstance().getUser().login(param).blockingFirst();
        LoginModel login = answer.getData();
        UserInfoCache.getInstance().setToken(login.getToken_type() + login.getAccess_token());
        UserInfoCache.getInstance().setUserInfo(login.getUserInfo());
        MMKVUtils.getUser().putString("token", UserInfoCache.getInstance().getToken());
    }

    /** Launcher (consent given earlier) -> splash -> MainActivity. */
    static Activity openMain() throws Exception {
        MMKVUtils.getDef().putBoolean("agree", true);
        Activity splash = RecruitTestSupport.launch();
        assertTrue(RecruitTestSupport.runUntil(() -> RecruitTestSupport.nextStarted(splash) != null, 3000));
        Activity main = RecruitTestSupport.follow(splash);
        assertTrue(main instanceof MainActivity);
        settle();
        return main;
    }

    /** Taps bottom tab n (1..4) and returns its fragment's view once shown. */
    static View tab(Activity main, int n) throws Exception {
        int[] ids = {R.id.cl_b1, R.id.cl_b2, R.id.cl_b3, R.id.cl_b4};
        main.findViewById(ids[n - 1]).performClick();
        settle();
        Fragment f = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(TAGS[n - 1]);
        assertTrue(f.isVisible());
        return f.getView();
    }

    /** Lets answers arrive and the screen lay out. */
    static void settle() throws Exception {
        for (int i = 0; i < 6; i++) {
            RecruitTestSupport.run(150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits until the list shows at least n rows. */
    static void awaitRows(RecyclerView rv, int n) throws Exception {
        assertTrue("rows shown", RecruitTestSupport.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n;
        }, 5000));
        settle();
    }

    /** Texts of every row of a list, laid out at once on a tall page. */
    static String rowTexts(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + 20000);
        return String.join("|", RecruitTestSupport.texts(rv));
    }

    /** Pulls a list down to refresh. */
    static void refresh(SwipeRefreshLayout srl) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        settle();
    }

    /** Taps row i of a list. */
    static void tapRow(RecyclerView rv, int i) throws Exception {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        if (holder == null) {
            rv.scrollToPosition(i);
            settle();
            holder = rv.findViewHolderForAdapterPosition(i);
        }
        assertNotNull("row " + i + " laid out", holder);
        holder.itemView.performClick();
    }

    /** The activity `from` started last: its class and extras (pairs of key, value); consumed. */
    static Intent opened(Activity from, Class<?> cls, Object... extras) {
        Intent next = RecruitTestSupport.nextStarted(from);
        assertNotNull("a screen opened", next);
        shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i].toString(), extras[i + 1], next.getExtras().get((String) extras[i]));
        }
        return next;
    }
}
