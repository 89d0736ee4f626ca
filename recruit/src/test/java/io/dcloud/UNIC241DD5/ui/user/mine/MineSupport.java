package io.dcloud.UNIC241DD5.ui.user.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalix.base.network.cache.UserInfoCache;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.login.LoginActivity;

/** Shared by the mine-screen tests: log in as the app does, open MineActivity as its callers do, find and tap views. */
public final class MineSupport {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc12345";

    private MineSupport() {
    }

    /** Logs in through the app's phone log-in screen (LoginPre against the server). */
    public static void login(String phone, String password) throws Exception {
        UserInfoCache.getInstance().setToken("");
        Activity login = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        RecruitTestSupport.run(50);
        login.findViewById(R.id.login).performClick();
        RecruitTestSupport.run(50);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pass_code)).setText(password);
        login.findViewById(R.id.login_ok).performClick();
        assertTrue("logged in", RecruitTestSupport.runUntil(
                () -> !UserInfoCache.getInstance().getToken().isEmpty(), 5000));
    }

    public static void login() throws Exception {
        login(PHONE, PASSWORD);
    }

    /** MineActivity with its "fragType" extra (and an int extra such as jobType/oderType), run until shown. */
    public static FragmentActivity mine(int fragType, String key, int value) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtra("fragType", fragType);
        if (key != null) intent.putExtra(key, value);
        FragmentActivity activity = (FragmentActivity) RecruitTestSupport.start(intent);
        RecruitTestSupport.run(300);
        return activity;
    }

    /** The fragment shown in MineActivity's container. */
    public static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_activity_base);
    }

    /** The dialog shown under this tag by the top fragment of the activity, once it is showing. */
    public static View dialog(FragmentActivity activity, String tag) throws Exception {
        return dialog(top(activity).getChildFragmentManager(), tag);
    }

    /** The content of the dialog shown under this tag in fm, once it is showing (null if none comes). */
    public static View dialog(FragmentManager fm, String tag) throws Exception {
        RecruitTestSupport.runUntil(() -> fm.findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null
                && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog().isShowing(), 3000);
        Fragment f = fm.findFragmentByTag(tag);
        return f == null || ((DialogFragment) f).getDialog() == null ? null
                : ((DialogFragment) f).getDialog().getWindow().getDecorView();
    }

    /** Taps row `index` of the RecyclerView `id` under root (scrolled to), once the list has it. */
    public static void row(View root, int id, int index) throws Exception {
        RecyclerView rv = root.findViewById(id);
        assertTrue("rows of " + root.getResources().getResourceEntryName(id), RecruitTestSupport.runUntil(() -> {
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() <= index) return false;
            rv.scrollToPosition(index);
            return rv.findViewHolderForAdapterPosition(index) != null;
        }, 5000));
        rv.findViewHolderForAdapterPosition(index).itemView.performClick();
        RecruitTestSupport.run(50);
    }

    /** Last toast text. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void click(View root, int id) throws Exception {
        View v = root.findViewById(id);
        assertTrue("view shown: " + root.getResources().getResourceEntryName(id), v != null);
        v.performClick();
        RecruitTestSupport.run(50);
    }

    /** Waits for the visible texts under root to hold this one. */
    public static boolean shows(View root, String text) throws Exception {
        return RecruitTestSupport.runUntil(() -> RecruitTestSupport.texts(root).contains(text), 5000);
    }
}
