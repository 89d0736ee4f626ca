/*
 * Robolectric tests for the app shell. They cover the splash screen's storage permission request
 * and its delayed hand-off to MainActivity, the agreement dialog, the bottom-tab fragments with
 * their log-in and talent checks, the back-twice exit and the RxBus tab switch. Screens start
 * through ContentApp, which also logs accounts in, while the LoginManager agreement flag decides
 * whether the dialog shows. The helpers read MainActivity's fragment manager: agreement finds the
 * dialog by its tag, and shown asserts that exactly one fragment in id_fy_content is visible and
 * is of the expected class.
 */
package com.elbenex.content.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.modulesystem.rx.RxBus;
import com.elbenex.content.ui.home.HomeFragment;
import com.elbenex.content.ui.mine.MineFragment;
import com.elbenex.content.ui.mine.account.login.LoginActivity;
import com.elbenex.content.ui.release.ReleaseFragment;
import com.elbenex.content.ui.travels.TravelsFragment;
import com.elbenex.content.utils.dialog.AppAgreementDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The shell jobs: splash, agreement, bottom tabs with their log-in gates, back to
 * exit, tab switch by event.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Made anew for each test and closed in tearDown.
     */
    private final ContentApp app = new ContentApp();

    @After
    public void tearDown() {
        app.close();
    }

    /** Storage missing -> asked (97), MainActivity on either answer; granted -> after 2000 ms. */
    @Test
    public void splashAsksStorageThenOpensMain() {
        Activity splash = app.launch();
        // Without the storage grant the splash asks for WRITE_EXTERNAL_STORAGE first, with request
        // code 97.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(97, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Even a denial finishes the splash and opens MainActivity, so the app never stalls on the
        // permission.
        app.answerStoragePermission(splash, 97, false);
        assertTrue(splash.isFinishing());
        assertTrue(app.follow(splash) instanceof MainActivity);

        // The grant is set on the application's shadow, so the next launch sees storage allowed
        // and skips the request.
        org.robolectric.Shadows.shadowOf(ContentApp.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity again = app.launch();
        assertNull(shadowOf(again).getLastRequestedPermission());
        // At 1900 ms the 2000 ms delay has not run out, so the splash stays open; another 200 ms
        // (2100 in all) passes it.
        ContentApp.wait(Duration.ofMillis(1900));
        assertFalse(again.isFinishing());
        ContentApp.wait(Duration.ofMillis(200));
        assertTrue(again.isFinishing());
        assertTrue(app.follow(again) instanceof MainActivity);
    }

    /** First run asks; agree is stored (no dialog next time), disagree closes the app. */
    @Test
    public void agreementDialogFirstRun() {
        MainActivity main = app.openMain();
        // The assertions show openMain starts with the agreement already accepted, so no dialog
        // shows and a second open shows none either.
        assertNull(agreement(main));
        assertTrue(LoginManager.getInstance().hasShowedAppAgreementDialog());
        assertNull(agreement(app.openMain()));

        // Clearing the stored flag makes the next MainActivity, reached through the splash, show
        // the dialog.
        LoginManager.getInstance().setAppAgreementDialog(false);
        Activity splash = app.launch();
        app.answerStoragePermission(splash, 97, true);
        MainActivity second = (MainActivity) app.follow(splash);
        DialogFragment dialog = agreement(second);
        assertNotNull(dialog);
        // Disagreeing finishes MainActivity and leaves the flag false, so the dialog would show
        // again on the next run.
        ContentApp.click(dialog.getDialog().findViewById(R.id.id_tv_negative));
        assertTrue(second.isFinishing());
        assertFalse(LoginManager.getInstance().hasShowedAppAgreementDialog());
    }

    /** Tabs are added once then hidden/shown; release and works need log-in and a talent id. */
    @Test
    public void tabsAndTheirLoginGates() {
        MainActivity main = app.openMain();
        // Waiting for home's content keeps the tab clicks from racing the first load.
        assertTrue(ContentApp.idleUntil(() -> ContentApp.texts(main.getWindow().getDecorView()).contains("新员工入职培训")));
        HomeFragment home = shown(main, HomeFragment.class);

        ContentApp.click(main.findViewById(R.id.id_ly_info));
        // Switching to TravelsFragment hides home rather than removing it.
        assertTrue(home.isHidden());
        shown(main, TravelsFragment.class);
        assertTrue(ContentApp.idleUntil(() -> ContentApp.texts(main.getWindow().getDecorView()).contains("山间研学营地的夏令营结营啦！")));
        ContentApp.click(main.findViewById(R.id.id_ly_home));
        // The same home instance is shown again, which proves tabs are hidden and shown, not
        // rebuilt.
        assertEquals(home, shown(main, HomeFragment.class));

        ContentApp.click(main.findViewById(R.id.id_img_release));
        // Logged out, release opens LoginActivity instead of its tab.
        assertTrue(app.follow(main) instanceof LoginActivity);

        // This account is logged in but has no talent id, so works toasts 请先加入人才库 and home stays
        // the shown tab.
        ContentApp.login("13800000002", "abc123");
        ContentApp.click(main.findViewById(R.id.id_ly_works));
        assertEquals("请先加入人才库", ShadowToast.getTextOfLatestToast());
        assertEquals(home, shown(main, HomeFragment.class));

        // This account passes both gates, so release shows ReleaseFragment in the content frame.
        ContentApp.login("13800000001", "abc123");
        ContentApp.click(main.findViewById(R.id.id_img_release));
        shown(main, ReleaseFragment.class);
    }

    /** A turned screen builds the activity anew; its tabs are found again, so one tab shows, not two. */
    @Test
    public void recreatedShowsOneTab() {
        // The flag is set by hand because this test builds MainActivity itself rather than through
        // ContentApp.
        LoginManager.getInstance().setAppAgreementDialog(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            ContentApp.click(controller.get().findViewById(R.id.id_ly_mine));
            shown(controller.get(), MineFragment.class);
            // recreate rebuilds the activity as a configuration change would; restored tabs stay
            // in the fragment manager, so shown fails with two tabs shown if new ones were added
            // beside them.
            controller.recreate();
            ContentApp.idle();
            shown(controller.get(), HomeFragment.class);
        } finally {
            // The hand-built activity is stopped and destroyed even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }

    /** Back once -> hint, back again within 2 s -> everything closes. */
    @Test
    public void backTwiceExits() {
        MainActivity main = app.openMain();
        // The first back press only shows the hint and keeps the activity open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press straight after, well inside 2 s, finishes MainActivity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** Event 3 switches to the tab it carries. */
    @Test
    public void tabSwitchEvent() {
        MainActivity main = app.openMain();
        // Event code 3 carries tab 4, which the assertions below show is the mine tab.
        RxBus.$().post(3, 4);
        ContentApp.idle();
        shown(main, MineFragment.class);
        // The mine label takes colorTheme, so the bottom bar is updated together with the
        // fragment.
        assertEquals(main.getColor(R.color.colorTheme), ((android.widget.TextView) main.findViewById(R.id.id_tv_mine)).getCurrentTextColor());
    }

    /**
     * Returns the fragment tagged MainActivity only if it is an AppAgreementDialog whose dialog is
     * showing, else null, so a dismissed dialog counts as none.
     */
    private static DialogFragment agreement(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("MainActivity");
        return f instanceof AppAgreementDialog && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing() ? (DialogFragment) f : null;
    }

    /** The one tab fragment shown in id_fy_content, which must be of this class. */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> cls) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.id_fy_content && !f.isHidden()) {
                // A second visible fragment in the container fails at once; with none visible, the
                // isInstance check below fails on null.
                assertNull("two tabs shown", visible);
                visible = f;
            }
        }
        assertTrue("shown: " + visible, cls.isInstance(visible));
        return cls.cast(visible);
    }
}
