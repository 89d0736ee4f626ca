/*
 * Drives the app's shell screens in Robolectric against a new RecruitServer for each test: the
 * consent dialog's document links, H5 pages with and without a title, the bottom tabs, back to
 * exit, the switch between user and recruiter side, and a token the server no longer knows. Each
 * test builds activities through RecruitTestSupport, clicks views directly, then runs the main
 * looper with run or runUntil so that server answers and posted work land before the asserts.
 * Tests steer which branch a screen takes by writing MMKV values (user type, token) before
 * building it.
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
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldalix.base.network.cache.UserInfoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.login.LoginActivity;
import io.dcloud.UNIC241DD5.ui.recruit.home.fragment.RHomeFrag;
import io.dcloud.UNIC241DD5.ui.recruit.home.fragment.RMineFrag;
import io.dcloud.UNIC241DD5.ui.user.main.fragment.HomeFrag;
import io.dcloud.UNIC241DD5.ui.user.main.fragment.MineFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.MineActivity;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;
import server.RecruitServer;

/** Documents from the consent dialog, tabs, back to exit, user/recruiter side, H5 pages, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * Server of the running test; its getDocUrl is the prefix every loaded document address must
     * start with.
     */
    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built, because startServer points the app's URLs and the
        // app-wide job filter at this new server.
        server = RecruitTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Stopping here frees the port so that the next test's server starts clean.
        server.stop();
    }

    /** 《用户协议》/《隐私协议》 in the consent dialog open the documents, served here, in a titled web page. */
    @Test
    public void consentDialogOpensDocuments() throws Exception {
        Activity splash = RecruitTestSupport.launch();
        FragmentActivity fa = (FragmentActivity) splash;
        // The dialog is not there at once after launch, so the test waits up to 3 s for the
        // "splashDialog" tag instead of looking it up directly.
        assertTrue(RecruitTestSupport.runUntil(() -> fa.getSupportFragmentManager().findFragmentByTag("splashDialog") != null, 3000));
        DialogFragment dialog = (DialogFragment) fa.getSupportFragmentManager().findFragmentByTag("splashDialog");
        TextView hint = dialog.getDialog().findViewById(R.id.dialog_context);
        // The loop pairs links[i] with titles[i], so the spans must come back in the text's order:
        // 用户协议 first, 隐私协议 second.
        ClickableSpan[] links = ((Spanned) hint.getText()).getSpans(0, hint.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"用户协议", "隐私协议"};
        for (int i = 0; i < 2; i++) {
            // Calling onClick runs the app's link handler directly; follow then takes the intent
            // that handler queued on the splash screen and builds that activity.
            links[i].onClick(hint);
            Activity page = RecruitTestSupport.follow(splash);
            assertTrue(page instanceof MineActivity);
            // Gives the page time to set its title and start loading before the title and the URL
            // are read.
            RecruitTestSupport.run(200);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title)).getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.getDocUrl()));
            // fetch fails unless the server answers 200, so this proves the URL serves a real
            // document with the matching heading, not just the right prefix.
            assertTrue(fetch(url).contains("<h1>" + titles[i] + "</h1>"));
            page.findViewById(R.id.iv_title_back).performClick();
            // Back closes only the document page; the loop then opens the second link from the
            // same, still shown dialog.
            assertTrue(page.isFinishing());
        }
        // After both documents the consent dialog must still be up, because reading a document
        // gives no consent.
        assertTrue(dialog.getDialog().isShowing());
    }

    /** An untitled H5 page gets the "android" JS bridge; the page's call closes it. */
    @Test
    public void untitledPageClosesThroughJsBridge() throws Exception {
        // An empty title picks the untitled branch, the one that gets the JS bridge.
        Activity page = h5Page("", server.getDocUrl() + "about.html");
        WebView web = page.findViewById(R.id.web);
        // The untitled page has no title view at all, not just an empty one.
        assertNull(page.findViewById(R.id.title));
        assertEquals(server.getDocUrl() + "about.html", shadowOf(web).getLastLoadedUrl());
        // The bridge is looked up by the name "android", the name a page script uses.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        assertNotNull(bridge);
        // the page's script calls android.webViewPopToAPPViewAction() on the WebView's own thread
        Thread js = new Thread(() -> {
            try {
                bridge.getClass().getMethod("webViewPopToAPPViewAction").invoke(bridge);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        js.start();
        js.join();
        // join only waits for the call itself; the looper must still run so the work the bridge
        // posted to the main thread finishes the page.
        assertTrue(RecruitTestSupport.runUntil(page::isFinishing, 2000));

        Activity titled = h5Page("关于我们", server.getDocUrl() + "about.html");
        // With a title the page gets no bridge, so a page script has no way to close it.
        assertNull(shadowOf((WebView) titled.findViewById(R.id.web)).getJavascriptInterface("android"));
        assertEquals("关于我们", ((TextView) titled.findViewById(R.id.title)).getText().toString());
    }

    /** The bottom tabs show one fragment each; the first two tabs are labelled by side. */
    @Test
    public void tabsSwitchFragments() throws Exception {
        // MainActivity is built directly, skipping the launcher and its consent gate.
        FragmentActivity main = (FragmentActivity) RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        int[] tabs = {R.id.cl_b1, R.id.cl_b2, R.id.cl_b3, R.id.cl_b4};
        int[] labels = {R.id.tv_b1, R.id.tv_b2, R.id.tv_b3, R.id.tv_b4};
        // Index i ties together tabs[i], labels[i] and tags[i]: the clickable tab, its label and
        // the fragment it shows.
        String[] tags = {"homeFrag", "studyFrag", "messageFrag", "mineFrag"};
        // Visiting the tabs in the order 2, 1, 3, 0 makes each click leave a different tab and
        // ends on the first one again.
        for (int t : new int[]{2, 1, 3, 0}) {
            main.findViewById(tabs[t]).performClick();
            RecruitTestSupport.run(100);
            for (int i = 0; i < 4; i++) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
                // The tag is the assert message, so a failure names the fragment; for each click
                // exactly the clicked tab's fragment is visible and only its label is checked.
                assertEquals(tags[i], i == t, f.isVisible());
                assertEquals(i == t, ((CheckedTextView) main.findViewById(labels[i])).isChecked());
            }
        }

        // Type 0 means the recruiter side; only a MainActivity built after this write reads it, so
        // a second one is started.
        MMKVUtils.getUser().putInt("type", 0);
        FragmentActivity recruiter = (FragmentActivity) RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Lets the recruiter side finish setting its labels and fragments before they are read.
        RecruitTestSupport.run(200);
        assertEquals("招聘", ((TextView) recruiter.findViewById(R.id.tv_b1)).getText().toString());
        assertEquals("职位", ((TextView) recruiter.findViewById(R.id.tv_b2)).getText().toString());
        assertTrue(recruiter.getSupportFragmentManager().findFragmentByTag("homeFrag") instanceof RHomeFrag);
    }

    /** Back once warns, back again within 3 s closes the app. */
    @Test
    public void backTwiceToExit() throws Exception {
        Activity main = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.onBackPressed();
        // The first back press only shows this toast and leaves the screen open.
        assertEquals("再按一次推出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The second press comes right after the first, well within the 3 s window, so the screen
        // finishes.
        assertTrue(main.isFinishing());
    }

    /** A user with a store switches to the recruiter side (type 0, recruiter tabs) and back. */
    @Test
    public void switchUserAndRecruiterSide() throws Exception {
        // The server must know this phone and password as a user who has a store, or the switch
        // button below never shows.
        RecruitTestSupport.login("13800000001", "abc12345");
        FragmentActivity main = (FragmentActivity) RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.cl_b4).performClick();
        // The switch button becomes visible only after the mine tab's data has arrived, so the
        // test waits for it up to 5 s.
        assertTrue(RecruitTestSupport.runUntil(() -> main.findViewById(R.id.replace_user).getVisibility() == View.VISIBLE, 5000));
        main.findViewById(R.id.replace_user).performClick();
        // 700 ms of real time covers the switch request and the rebuild of the tabs.
        RecruitTestSupport.run(700);
        // The default 1 makes a missing key fail the check, instead of passing as 0.
        assertEquals(0, MMKVUtils.getUser().getInt("type", 1));
        assertEquals("招聘", ((TextView) main.findViewById(R.id.tv_b1)).getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homeFrag") instanceof RHomeFrag);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homeFrag").isVisible());
        // Exactly four fragments with a tag ending in "Frag" after the switch shows the user-side
        // fragments were replaced, not kept beside the recruiter ones.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getTag() != null && f.getTag().endsWith("Frag")).count());

        main.findViewById(R.id.cl_b4).performClick();
        RecruitTestSupport.run(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mineFrag") instanceof RMineFrag);
        main.findViewById(R.id.tv_replace_user).performClick();
        RecruitTestSupport.run(700);
        // The default 0 makes a missing key fail the check on the way back.
        assertEquals(1, MMKVUtils.getUser().getInt("type", 0));
        assertEquals("首页", ((TextView) main.findViewById(R.id.tv_b1)).getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homeFrag") instanceof HomeFrag);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mineFrag") instanceof MineFrag);
    }

    /** A token the server no longer knows: the first call clears it and opens the log-in screen. */
    @Test
    public void expiredSessionGoesToLogin() throws Exception {
        // A token the server does not know; mine_name shows that other user data is cleared along
        // with it.
        MMKVUtils.getUser().putString("token", "Bearer gone");
        MMKVUtils.getUser().putString("mine_name", "李明");
        Activity main = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.cl_b4).performClick();
        // Opening the mine tab makes the first call that sends the token; the test waits until an
        // activity of the app has been started.
        assertTrue(RecruitTestSupport.runUntil(() -> RecruitTestSupport.nextStarted(main) != null, 5000));
        assertEquals(LoginActivity.class.getName(), RecruitTestSupport.nextStarted(main).getComponent().getClassName());
        // The token is cleared from the in-memory cache as well as from MMKV (next line).
        assertEquals("", UserInfoCache.getInstance().getToken());
        assertFalse(MMKVUtils.getUser().contains("token"));
        assertFalse(MMKVUtils.getUser().contains("mine_name"));
    }

    /**
     * Starts MainActivity only to have an activity to open the H5 page from; 6 is passed to
     * startMineActivityH5 as it stands.
     */
    private static Activity h5Page(String title, String url) throws Exception {
        Activity app = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        StartActivityUtils.startMineActivityH5(app, 6, title, url);
        Activity page = RecruitTestSupport.follow(app);
        // Lets the page load its URL and register the bridge before the caller inspects it.
        RecruitTestSupport.run(200);
        return page;
    }

    /**
     * A plain HttpURLConnection, independent of the app's client; it asserts 200 before reading
     * and decodes UTF-8 so the Chinese headings compare equal.
     */
    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
