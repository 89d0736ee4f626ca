/*
 * Checks the launcher's consent gate against a new RecruitServer for each test. On first launch
 * the SplashDialog shows after a wait; Cancel finishes the splash without storing consent or
 * starting anything, while OK stores the "agree" flag in the default MMKV and opens MainActivity
 * with its four user-side tabs. A later launch finds the flag and goes straight to the main
 * screen. The second test drives the splash lifecycle by hand to check that a stop or a recreate
 * during the wait neither loses the dialog nor starts the main screen twice. Inside a test,
 * launches share state only through that MMKV flag.
 */
package io.dcloud.UNIC241DD5.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.pub.widget.SplashDialog;
import io.dcloud.UNIC241DD5.ui.user.main.fragment.HomeFrag;
import io.dcloud.UNIC241DD5.ui.user.main.fragment.MessageFrag;
import io.dcloud.UNIC241DD5.ui.user.main.fragment.MineFrag;
import io.dcloud.UNIC241DD5.ui.user.main.fragment.StudyFrag;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import server.RecruitServer;

/** The consent gate of the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Server of the running test, started before and stopped after each one.
     */
    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before any launch so that the app's requests go to this test's server.
        server = RecruitTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void consentOnFirstLaunchThenStraightToMain() throws Exception {
        // first launch: after the 1 s wait the consent dialog; Cancel closes the app without consent
        Activity splash = RecruitTestSupport.launch();
        assertTrue(splash instanceof SplashActivity);
        DialogFragment dialog = awaitConsent(splash);
        // Cancel must finish the splash without storing consent.
        dialog.getDialog().findViewById(R.id.dialog_cancel).performClick();
        RecruitTestSupport.run(100);
        assertTrue(splash.isFinishing());
        // The default false means an absent key also counts as no consent.
        assertFalse(MMKVUtils.getDef().getBoolean("agree", false));
        // No intent of the app was started, so Cancel leads nowhere but out.
        assertNull(RecruitTestSupport.nextStarted(splash));

        // asked again; OK stores the consent and opens the main screen with its four tabs
        splash = RecruitTestSupport.launch();
        // The flag is still unset, so the new launch asks again; OK is clicked on that second
        // dialog.
        awaitConsent(splash).getDialog().findViewById(R.id.dialog_ok).performClick();
        RecruitTestSupport.run(100);
        assertTrue(MMKVUtils.getDef().getBoolean("agree", false));
        assertTrue(splash.isFinishing());
        Activity main = RecruitTestSupport.follow(splash);
        assertTrue(main instanceof MainActivity);
        // Lets MainActivity add its fragments and set its labels before they are read.
        RecruitTestSupport.run(300);
        assertEquals("首页", ((TextView) main.findViewById(R.id.tv_b1)).getText().toString());
        assertEquals("学习", ((TextView) main.findViewById(R.id.tv_b2)).getText().toString());
        assertEquals("消息", ((TextView) main.findViewById(R.id.tv_b3)).getText().toString());
        assertEquals("我的", ((TextView) main.findViewById(R.id.tv_b4)).getText().toString());
        FragmentActivity fa = (FragmentActivity) main;
        assertTrue(fa.getSupportFragmentManager().findFragmentByTag("homeFrag") instanceof HomeFrag);
        assertTrue(fa.getSupportFragmentManager().findFragmentByTag("homeFrag").isVisible());
        assertTrue(fa.getSupportFragmentManager().findFragmentByTag("studyFrag") instanceof StudyFrag);
        assertTrue(fa.getSupportFragmentManager().findFragmentByTag("messageFrag") instanceof MessageFrag);
        assertTrue(fa.getSupportFragmentManager().findFragmentByTag("mineFrag") instanceof MineFrag);

        // next launch: no dialog, straight to the main screen after the wait
        splash = RecruitTestSupport.launch();
        // The lambda below needs a variable that is not reassigned, and splash is reassigned from
        // launch to launch.
        Activity shown = splash;
        // With consent stored the test waits for a started activity, not for the dialog.
        assertTrue(RecruitTestSupport.runUntil(() -> RecruitTestSupport.nextStarted(shown) != null, 3000));
        // The dialog fragment was never added on this launch.
        assertNull(((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("splashDialog"));
        assertTrue(RecruitTestSupport.follow(splash) instanceof MainActivity);
    }

    /** Sent to the background, or rotated, within the wait: the consent shows on return; the main screen starts once. */
    @Test
    public void backgroundOrRotatedDuringTheWait() throws Exception {
        // Built through its controller instead of launch so that the test can pause, stop, start
        // and resume the splash itself.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop();
        // 1.5 s of real time passes the wait while the splash is stopped; the dialog is then
        // expected to appear once it is started and resumed.
        RecruitTestSupport.run(1500);
        splash.start().resume();
        awaitConsent(splash.get());

        // Consent is stored so that the recreated splash goes to the main screen instead of
        // showing the dialog.
        MMKVUtils.getDef().putBoolean("agree", true);
        ActivityController<SplashActivity> rotated = Robolectric.buildActivity(SplashActivity.class).setup();
        // recreate swaps in a new instance during the wait; both instances then have the wait's
        // time to start MainActivity.
        rotated.recreate();
        RecruitTestSupport.run(1500);
        int mains = 0;
        // Drains the recorded started intents and counts those naming MainActivity; exactly one
        // means the recreate did not lead to a second start.
        for (Intent next; (next = shadowOf(rotated.get()).getNextStartedActivity()) != null; ) {
            if (MainActivity.class.getName().equals(next.getComponent().getClassName())) mains++;
        }
        assertEquals(1, mains);
    }

    /**
     * Waits up to 3 s for the "splashDialog" tag, then checks it is a SplashDialog whose Dialog
     * has been created, so callers can click its buttons at once.
     */
    private static DialogFragment awaitConsent(Activity splash) throws Exception {
        FragmentActivity fa = (FragmentActivity) splash;
        assertTrue("consent dialog shown", RecruitTestSupport.runUntil(
                () -> fa.getSupportFragmentManager().findFragmentByTag("splashDialog") != null, 3000));
        DialogFragment dialog = (DialogFragment) fa.getSupportFragmentManager().findFragmentByTag("splashDialog");
        assertTrue(dialog instanceof SplashDialog);
        assertNotNull(dialog.getDialog());
        return dialog;
    }
}
