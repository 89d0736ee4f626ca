/*
 * Drives the training screens of HomeActivity under Robolectric against a RecruitServer that each
 * test starts and stops. The checks look both at what the screens show and at the rows in the
 * server's store. Tests reach a screen either from the launcher or by starting HomeActivity with
 * fragType 2 and a course id, after logging in through LoginPre with a LoginProbe as its view.
 * Static helpers do the interaction: find matches a visible TextView by exact text, click climbs
 * to a clickable ancestor, current picks the top visible page fragment, and await polls while
 * moving the main looper on. Coin payment goes from the dialog tagged "pay" to the one tagged
 * "password".
 */
package io.dcloud.UNIC241DD5.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.weiget.PassWordEditText;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.QqWxModel;
import io.dcloud.UNIC241DD5.ui.login.presenter.LoginPre;
import io.dcloud.UNIC241DD5.ui.login.view.iface.ILoginView;
import io.dcloud.UNIC241DD5.wxapi.WXPayEntryActivity;
import io.dcloud.UNIC241DD5.ui.user.home.HomeActivity;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentDetailsFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentFrag;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentListFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.MineSupport;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import server.RecruitServer;

/** The training screens of HomeActivity against RecruitServer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class TrainJobsTest {

    /**
     * The tests read its store tables (studyRecords, orders, stars, wallets) to see what the app
     * sent or changed.
     */
    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Runs after every test, failed or not, since JUnit runs @After methods either way.
        server.stop();
    }

    /** Launcher -> home nav 职业培训 -> training home -> featured courses -> catalogue. */
    @Test
    public void trainingHomeFromLauncher() throws Exception {
        // Written to the default MMKV store before the launcher activity is created.
        MMKVUtils.getDef().putBoolean("agree", true);
        Activity splash = RecruitTestSupport.launch();
        // follow is reached only once nextStarted has returned non-null, so the splash has started
        // something to follow.
        assertTrue(await(() -> RecruitTestSupport.nextStarted(splash) != null, 3000));
        Activity main = RecruitTestSupport.follow(splash);
        // Up to 10 s for the nav label to be laid out; find skips any subtree that is not VISIBLE.
        assertTrue(await(() -> find(main.getWindow().getDecorView(), "职业培训") != null, 10000));
        click(main, "职业培训");
        Activity home = RecruitTestSupport.follow(main);
        assertTrue(home instanceof HomeActivity);
        // current returns the last visible non-dialog fragment, so the page shown after the nav
        // click must be StudentFrag.
        assertTrue(current(home) instanceof StudentFrag);
        // banner of position 2, the student nav grid and two featured groups of two courses each
        // featured: the most studied courses, two under 热门课程
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "面试沟通技巧") != null, 5000));
        // The order check below compares list positions, so it relies on texts listing strings in
        // view-tree order; the list doubles as the failure message.
        List<String> texts = RecruitTestSupport.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.indexOf("热门课程") < texts.indexOf("简历写作入门"));

        // the header's "more" opens the catalogue; the category strip filters it
        click(home, "更多");
        // Checked straight after the click, since click already idles the looper for 500 ms.
        assertTrue(current(home) instanceof StudentListFrag);
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "职场新人必修") != null, 5000));
        // Both conditions sit in one poll, so a list that is only half refreshed cannot pass: one
        // course must be gone while the other is shown.
        click(home, "实习任务");
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "简历写作入门") == null
                && find(home.getWindow().getDecorView(), "面试沟通技巧") != null, 5000));
        texts = RecruitTestSupport.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), !texts.contains("职场新人必修"));
        // Resets the category to "全部"; the next two clicks pick the "付费" and "进阶" filters
        // together.
        click(home, "全部");
        click(home, "付费");
        click(home, "进阶");
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "简历写作入门") == null
                && find(home.getWindow().getDecorView(), "家教入门专栏") != null, 5000));
        texts = RecruitTestSupport.texts(home.getWindow().getDecorView());
        // Under these filters the interview course stays and "Excel 数据处理" is filtered out.
        assertTrue(texts.toString(), texts.contains("面试沟通技巧") && !texts.contains("Excel 数据处理"));

        click(home, "面试沟通技巧");
        assertTrue(await(() -> current(home) instanceof StudentDetailsFrag, 3000));
        // The buy button's text carries the price, here 9.9.
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "立即购买 ￥9.9") != null, 5000));
    }

    /** A free course opened as the banner does; claimed, then read in full and finished. */
    @Test
    public void claimFreeCourseAndReadIt() throws Exception {
        // Logs in before the details screen is started.
        logIn();
        Activity home = openDetails("c1", 1);
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "免费领取") != null, 5000));
        List<String> texts = RecruitTestSupport.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("简历写作入门") && texts.contains("详情") && texts.contains("请领取后观看全文"));
        // Exactly one studyRecords row for c1 is expected once the details are open, before any
        // claim.
        assertEquals(1, server.store.where("studyRecords", r -> r.get("trainCourseId").getAsString().equals("c1")).size());

        click(home, "免费领取");
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "免费领取") == null, 5000));
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "请领取后观看全文") == null, 5000));
        // orderState 2 on the first order, where the unpaid orders in the other tests have 1.
        assertEquals(2, server.store.table("orders").get(0).getAsJsonObject().get("orderState").getAsInt());

        // read to the end of the details: the course is recorded as finished
        androidx.recyclerview.widget.RecyclerView page = current(home).getView().findViewById(R.id.item_rv);
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) page.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        // Putting the adapter's load-more into loading stands in for scrolling to the end; within
        // 3 s exactly one study record must then carry completeTime.
        assertTrue(await(() -> server.store.where("studyRecords", r -> r.has("completeTime")).size() == 1, 3000));
        // my bought courses list it first (the latest studied), as far as it was read
        View bought = MineSupport.top(MineSupport.mine(5, null, 0)).getView();
        ((com.google.android.material.tabs.TabLayout) bought.findViewById(R.id.tab_study)).getTabAt(1).select();
        // The progress text is checked after tab 1 of tab_study is selected.
        assertTrue(MineSupport.shows(bought, "已学习100%"));
        // The first string in rv_study must be this course's title, placing it at the top.
        assertEquals("简历写作入门", RecruitTestSupport.texts(bought.findViewById(R.id.rv_study)).get(0));
    }

    /** A collection's course tab; a paid course stays shut, a free one opens inside the collection. */
    @Test
    public void openCourseOfCollection() throws Exception {
        logIn();
        // A collection is opened with courseType 4.
        Activity home = openDetails("col2", 4);
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "课程") != null, 5000));
        click(home, "课程");
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "家教第一课：备课") != null, 5000));
        click(home, "家教第一课：备课");
        // Clicking the paid course keeps StudentDetailsFrag with id col2, so nothing was opened.
        assertTrue(current(home) instanceof StudentDetailsFrag);
        assertEquals("col2", current(home).getArguments().getString("id"));
        click(home, "家教试听：与家长沟通");
        // The free course replaces the page with details for c5, and isColl marks it as opened
        // inside the collection.
        assertTrue(await(() -> "c5".equals(current(home).getArguments().getString("id")), 3000));
        assertTrue(current(home).getArguments().getBoolean("isColl"));
        // Waits until the collection's description is gone and the trial course's text is shown.
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "每次课后给家长一段反馈。") == null
                && find(home.getWindow().getDecorView(), "试听课") != null, 5000));
        View root = current(home).getView();
        // Inside a collection both the buy bar (details_ll) and the star are hidden.
        assertEquals(View.GONE, root.findViewById(R.id.details_ll).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.iv_title_star).getVisibility());
    }

    /** Star and unstar a course. */
    @Test
    public void starAndUnstar() throws Exception {
        logIn();
        Activity home = openDetails("c2", 1);
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "面试沟通技巧") != null, 5000));
        // The same star view toggles: first click adds one stars row, the second removes it; both
        // are polled as the requests are asynchronous.
        home.findViewById(R.id.iv_title_star).performClick();
        assertTrue(await(() -> server.store.table("stars").size() == 1, 3000));
        home.findViewById(R.id.iv_title_star).performClick();
        assertTrue(await(() -> server.store.table("stars").size() == 0, 3000));
    }

    /** Buy with coins: a wrong pay password is refused, the right one pays and lowers the coins. */
    @Test
    public void buyWithCoins() throws Exception {
        logIn();
        Activity home = openDetails("c2", 1);
        // Returns the password field once the pay dialog has shown a 50-coin balance and the coin
        // pay has been pressed.
        PassWordEditText password = startCoinPayment(home, "立即购买 ￥9.9");
        password.setText("654321");
        RecruitTestSupport.run(500);
        // After 500 ms the wrong password is cleared from the field and no coins are taken.
        assertEquals("", password.getText().toString());
        assertEquals(50f, wallet().get("androidCoin").getAsFloat(), 0.001);

        password.setText("123456");
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "立即购买 ￥9.9") == null, 5000));
        // 50 − 9.9 = 40.1, compared with a 0.001 tolerance for float rounding.
        assertEquals(40.1f, wallet().get("androidCoin").getAsFloat(), 0.001);
        assertEquals(View.GONE, current(home).getView().findViewById(R.id.details_ll).getVisibility());
    }

    /** Too few coins: the pay dialog says so and pays nothing. */
    @Test
    public void tooFewCoins() throws Exception {
        logIn();
        // Writes 5 into androidCoin of the wallet row that wallet() returns, before the details
        // screen opens.
        wallet().addProperty("androidCoin", 5);
        Activity home = openDetails("col2", 4);
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "立即购买 ￥19.9") != null, 5000));
        click(home, "立即购买 ￥19.9");
        DialogFragment pay = awaitDialog(home, "pay");
        // 5 coins against a 19.9 price, so the no-money notice is expected.
        assertTrue(await(() -> pay.getDialog().findViewById(R.id.dialog_tv_no_money).getVisibility() == View.VISIBLE, 3000));
        pay.getDialog().findViewById(R.id.dialog_tv_pay).performClick();
        RecruitTestSupport.run(300);
        // Pressing pay must not bring up the password dialog.
        assertTrue(dialog(home, "password") == null);
        // Exactly one order row is left with orderState 1.
        assertEquals(1, server.store.where("orders", o -> o.get("orderState").getAsInt() == 1).size());
    }

    /** Alipay and WeChat Pay: the order's pay parameters go to the SDK; unpaid leaves the course unbought. */
    @Test
    public void buyWithAlipayAndWechat() throws Exception {
        logIn();
        Activity home = openDetails("c2", 1);
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "立即购买 ￥9.9") != null, 5000));
        click(home, "立即购买 ￥9.9");
        DialogFragment pay = awaitDialog(home, "pay");
        // The first attempt picks dialog_ctv_pay3 and is expected to end with the toast "购买失败".
        pay.getDialog().findViewById(R.id.dialog_ctv_pay3).performClick();
        pay.getDialog().findViewById(R.id.dialog_tv_pay).performClick();
        assertTrue(await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().equals("购买失败"), 5000));
        assertEquals(1, server.store.where("orders", o -> o.get("orderState").getAsInt() == 1).size());
        // The buy button stays, as the course is still unbought.
        assertTrue(find(home.getWindow().getDecorView(), "立即购买 ￥9.9") != null);

        // WeChat: the pay request goes out; WeChat's answer comes back through WXPayEntryActivity
        click(home, "立即购买 ￥9.9");
        pay = awaitDialog(home, "pay");
        pay.getDialog().findViewById(R.id.dialog_ctv_pay2).performClick();
        pay.getDialog().findViewById(R.id.dialog_tv_pay).performClick();
        // The pay dialog closes once the WeChat request has gone out.
        assertTrue(await(() -> dialog(home, "pay") == null, 3000));
        // Clears recorded toasts so the next check only sees a toast raised by WeChat's answer.
        ShadowToast.reset();
        PayResp resp = new PayResp();
        // A cancelled payment, the answer that must leave the order unpaid.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = home.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // Robolectric records the activity this send starts instead of running it; the next lines
        // start it.
        MMessageActV2.send(home, args);
        // as WeChat sends it: the SDK's message with WeChat's token
        Activity entry = RecruitTestSupport.start(shadowOf(home).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token"));
        // The entry activity finishes itself once it has handled the answer.
        assertTrue(entry.isFinishing());
        assertTrue(await(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // After the cancel the single order still has orderState 1.
        assertEquals(1, server.store.where("orders", o -> o.get("orderState").getAsInt() == 1).size());
    }

    /** A video course: locked until bought with coins, then the player gets the course video. */
    @Test
    public void videoCourse() throws Exception {
        logIn();
        // c3 opened with courseType 3, the video course.
        Activity home = openDetails("c3", 3);
        assertTrue(await(() -> find(home.getWindow().getDecorView(), "立即购买 ￥29.9") != null, 5000));
        // Looked up before buying; the same player instance is checked once the purchase is done.
        StandardGSYVideoPlayer player = home.findViewById(R.id.video_player);
        assertTrue(find(home.getWindow().getDecorView(), "请购买后观看视频") != null);
        PassWordEditText password = startCoinPayment(home, "立即购买 ￥29.9");
        password.setText("123456");
        // The player's title is set to the course title only after the purchase.
        assertTrue(await(() -> "Excel 数据处理".equals(player.getTitleTextView().getText().toString()), 5000));
        // 50 − 29.9 = 20.1 coins left.
        assertEquals(20.1f, wallet().get("androidCoin").getAsFloat(), 0.001);
        assertTrue(find(home.getWindow().getDecorView(), "请购买后观看视频") == null);
        java.lang.reflect.Field url = com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.class.getDeclaredField("mUrl");
        url.setAccessible(true); // the address the player was set up with: a file on the server
        // The fetched page must name the course, tying the player's address to this course.
        assertTrue(RecruitTestSupport.page((String) url.get(player)).contains("Excel 数据处理"));
    }

    // ---- helpers ----

    /** Logs the seeded user in through the app's LoginPre, as the phone log-in screen does. */
    private void logIn() throws Exception {
        // HomeActivity with fragType 6 serves only as a host whose lifecycle the probe attaches
        // to.
        Activity host = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("fragType", 6));
        LoginProbe probe = new LoginProbe();
        // Wires the probe to a new LoginPre; pre() then hands back that presenter.
        probe.attach((AppCompatActivity) host, new LoginPre(), ((AppCompatActivity) host).getLifecycle());
        probe.pre().login("13800000001", "abc12345");
        // result stays null until loginResult or dataFailed answers, so the wait ends on either
        // and the next line demands success.
        assertTrue(await(() -> probe.result != null, 5000));
        assertTrue(probe.result);
        // The host is finished once the answer is in; each test then starts its own HomeActivity.
        host.finish();
    }

    /** HomeActivity fragType 2 with the course id and type, as banners, the home feed and notices open it. */
    private static Activity openDetails(String id, int courseType) throws Exception {
        // fragType 2 is the details screen; the fragment's arguments later carry this id, as
        // openCourseOfCollection checks.
        return RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("fragType", 2).putExtra("id", id).putExtra("courseType", courseType));
    }

    /** Buy -> pay dialog (coins) -> pay -> the password dialog's field. */
    private static PassWordEditText startCoinPayment(Activity home, String buy) throws Exception {
        assertTrue(await(() -> find(home.getWindow().getDecorView(), buy) != null, 5000));
        click(home, buy);
        DialogFragment pay = awaitDialog(home, "pay");
        // Either balance format counts: "50.00" or "50".
        assertTrue(await(() -> find(pay.getDialog().getWindow().getDecorView(), "齐物币:   50.00") != null
                || find(pay.getDialog().getWindow().getDecorView(), "齐物币:   50") != null, 3000));
        pay.getDialog().findViewById(R.id.dialog_tv_pay).performClick();
        // The password field lives in the dialog tagged "password", shown after pay.
        return awaitDialog(home, "password").getDialog().findViewById(R.id.dialog_pwe_password);
    }

    private JsonObject wallet() {
        // The wallet row of user u1; get(0) throws when no row matches.
        return server.store.where("wallets", w -> w.get("userId").getAsString().equals("u1")).get(0);
    }

    /** The shown dialog fragment of this tag, in the activity's or a fragment's child manager. */
    static DialogFragment dialog(Activity activity, String tag) {
        // The search starts at the activity's support fragment manager.
        return dialog(((FragmentActivity) activity).getSupportFragmentManager(), tag);
    }

    private static DialogFragment dialog(androidx.fragment.app.FragmentManager fm, String tag) {
        Fragment f = fm.findFragmentByTag(tag);
        // A tagged fragment counts only while its dialog exists and is showing, so a dismissed
        // dialog still in the manager is passed over.
        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
            return (DialogFragment) f;
        }
        for (Fragment child : fm.getFragments()) {
            // Otherwise descends depth-first into the child managers of added fragments; fragments
            // not added are skipped and the first match wins.
            DialogFragment found = child.isAdded() ? dialog(child.getChildFragmentManager(), tag) : null;
            if (found != null) return found;
        }
        return null;
    }

    static DialogFragment awaitDialog(Activity activity, String tag) throws InterruptedException {
        // Fails with "dialog <tag>" after 3 s; the lookup is then repeated because the lambda
        // cannot hand the dialog out.
        assertTrue("dialog " + tag, await(() -> dialog(activity, tag) != null, 3000));
        return dialog(activity, tag);
    }

    /** A view for LoginPre's answer (ILoginView), as the log-in screen is. */
    public static class LoginProbe extends BaseView<LoginPre> implements ILoginView {
        /**
         * A Boolean, so null (no answer yet) differs from false (failed).
         */
        Boolean result;

        LoginPre pre() {
            return presenter;
        }

        @Override
        public void smsCode(boolean success) {
        }

        @Override
        public void loginResult(boolean success) {
            // The outcome LoginPre reports for the log-in call.
            result = success;
        }

        @Override
        public void otherExist(int type, boolean isExit, QqWxModel model) {
        }

        @Override
        public void dataFailed(HttpThrowable throwable) {
            // A request failure counts as a failed log-in, so the wait in logIn ends instead of
            // timing out.
            result = false;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
        }

        @Override
        public int getRootLayoutId() {
            // 0, as the probe has no layout of its own.
            return 0;
        }
    }

    static Fragment current(Activity activity) {
        List<Fragment> all = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        // Walks backwards so the last added page wins; for example [StudentFrag hidden,
        // StudentListFrag visible, pay dialog] gives StudentListFrag.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!(all.get(i) instanceof androidx.fragment.app.DialogFragment) && all.get(i).isVisible()) return all.get(i);
        }
        // null when no page fragment is visible.
        return null;
    }

    /** The shown TextView whose text is exactly text, or null. */
    static TextView find(View root, String text) {
        // An invisible or gone view prunes its whole subtree.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Exact match after trimming, so "立即购买 ￥9.9" does not match "立即购买 ￥19.9".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first in child order; the first match found is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper, its clock moving on (animations, frames) and real time passing for background work. */
    static boolean await(java.util.function.BooleanSupplier done, long ms) throws InterruptedException {
        return RecruitTestSupport.runUntil(() -> {
            // Each poll moves the main looper's clock on by 20 ms before the condition is checked;
            // runUntil bounds the whole wait by ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        }, ms);
    }

    /** Clicks the nearest clickable view holding the text, then runs the looper a little. */
    static void click(Activity activity, String text) throws InterruptedException {
        click(activity.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) throws InterruptedException {
        View v = find(root, text);
        // Fails naming the text when no visible view shows it.
        assertNotNull("shown: " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // If no ancestor is clickable, the climb stops at the root and the click goes there.
        v.performClick();
        // Lets real time pass for background requests, then idles the looper 500 ms so fragment
        // changes and responses are handled.
        RecruitTestSupport.run(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
