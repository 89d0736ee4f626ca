/*
 * Drives the app's log-in screens under Robolectric against a local RecruitServer that setUp
 * starts for each test and tearDown stops. Each test clicks and types into the views of whichever
 * page is on top. Because server replies arrive asynchronously, the tests then poll with runUntil
 * for a toast, for the activity finishing or for a server row. A log-in counts as done when
 * assertLoggedIn finds that the token in MMKV user storage equals the UserInfoCache token and that
 * the server's token map points it at the expected user id. SMS codes and WeChat authorisation
 * codes are read straight from the server's store tables, the way a user would read them off a
 * phone.
 */
package io.dcloud.UNIC241DD5.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eldalix.base.network.cache.UserInfoCache;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import io.dcloud.UNIC241DD5.wxapi.WXEntryActivity;
import server.RecruitServer;

/** The log-in chooser, phone/SMS log-in, register, QQ and WeChat log-in, binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The server for the current test; the helpers read its store tables (sms, users, wxAuth,
     * tokens) directly.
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

    /** From the launcher: mine tab without token -> chooser -> phone log-in / register, back pops. */
    @Test
    public void chooserFromMineTab() throws Exception {
        // The agree flag is set before launching, and the splash is then expected to start the
        // next activity within 3000 ms.
        MMKVUtils.getDef().putBoolean("agree", true);
        Activity splash = RecruitTestSupport.launch();
        assertTrue(RecruitTestSupport.runUntil(() -> RecruitTestSupport.nextStarted(splash) != null, 3000));
        Activity main = RecruitTestSupport.follow(splash);
        // The mine tab is opened first; with no token, tapping its entry leads to LoginActivity
        // rather than to account pages.
        click(main, R.id.cl_b4);
        click(main, R.id.tv_mine1);
        Activity login = RecruitTestSupport.follow(main);
        assertTrue(login instanceof LoginActivity);
        assertTrue(RecruitTestSupport.texts(login.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("手机号登录", "注册账号", "微信", "QQ")));

        // The chooser's phone button pushes the phone log-in page. Back pops it, so its login_ok
        // button is no longer found.
        click(login, R.id.login);
        assertNotNull(login.findViewById(R.id.login_ok));
        click(login, R.id.back);
        assertNull(login.findViewById(R.id.login_ok));
        click(login, R.id.register);
        assertNotNull(login.findViewById(R.id.register_ok));
        click(login, R.id.back);
        // After the register page is popped, the chooser's register button is visible again and
        // the activity stays open; only a back press on the bare chooser finishes it.
        assertNotNull(login.findViewById(R.id.register));
        assertFalse(login.isFinishing());
        click(login, R.id.back);
        assertTrue(login.isFinishing());
    }

    /** Password log-in, its refusals, token stored, the mine tab refreshed. */
    @Test
    public void passwordLogin() throws Exception {
        // MainActivity is built through a controller so that, after the log-in, it can be taken
        // through stop and restart to make the mine tab reload.
        ActivityController<MainActivity> mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainCtl.get();
        click(main, R.id.cl_b4);
        // While no token is held, the mine tab shows its signed-out group.
        assertEquals(View.VISIBLE, main.findViewById(R.id.group_mine).getVisibility());

        Activity login = openPhoneLogin();
        // A 10-digit number is refused on the spot: the toast is checked right after the click,
        // with no polling, so no server round trip is involved.
        type(login, R.id.login_phone, "1380000000");
        click(login, R.id.login_ok);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "13800000001");
        click(login, R.id.login_ok);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wrong password gets past the local checks and is refused by the server, so the toast
        // is polled for; the activity stays open and no token is stored.
        type(login, R.id.login_pass_code, "wrong999");
        click(login, R.id.login_ok);
        assertTrue(RecruitTestSupport.runUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(login.isFinishing());
        assertEquals("", MMKVUtils.getUser().getString("token", ""));

        type(login, R.id.login_pass_code, "abc12345");
        click(login, R.id.login_ok);
        // Success is signalled by the activity finishing. The success toast, the token of user u1
        // and the cached nickname are then checked.
        assertTrue(RecruitTestSupport.runUntil(login::isFinishing, 5000));
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertLoggedIn("u1");
        assertEquals("李明", UserInfoCache.getInstance().getUserInfo().getNickname());

        // back on the main screen the mine tab reloads with the token: signed-in layout, role switch (storeState 1)
        mainCtl.pause().stop().restart().start().resume();
        // The mine tab reloads with the token, so replace_user becomes visible while the
        // signed-out group is hidden.
        assertTrue(RecruitTestSupport.runUntil(() -> main.findViewById(R.id.replace_user).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, main.findViewById(R.id.group_mine).getVisibility());
    }

    /** SMS log-in: code type 3 sent, 59 s count-down, the code checked by the server. */
    @Test
    public void smsLogin() throws Exception {
        Activity login = openPhoneLogin();
        // The toggle turns the same input field into a code field, so its hint changes and the
        // toggle's own label switches to password log-in.
        click(login, R.id.longin_sms_login);
        TextView field = login.findViewById(R.id.login_pass_code);
        assertEquals("请输入验证码", field.getHint().toString());
        assertEquals("密码登陆", ((TextView) login.findViewById(R.id.longin_sms_login)).getText().toString());
        type(login, R.id.login_phone, "13800000001");
        CheckedTextView send = login.findViewById(R.id.login_get_sms);
        click(login, R.id.login_get_sms);
        // The send button starts its count-down at 59s after the server accepts the request, and
        // it is left unchecked while counting.
        assertTrue(RecruitTestSupport.runUntil(() -> "59s".equals(send.getText().toString()), 5000));
        assertFalse(send.isChecked());
        String code = sentCode("13800000001");
        // The sms table row for this phone records the code type the app asked for.
        assertEquals(3, sentCodeOrNull("13800000001").get("type").getAsInt());

        // Picks a code that cannot match the one sent: if the real code is "0000" it types "1111",
        // otherwise "0000".
        type(login, R.id.login_pass_code, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.login_ok);
        assertTrue(RecruitTestSupport.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(login.isFinishing());
        type(login, R.id.login_pass_code, code);
        click(login, R.id.login_ok);
        assertTrue(RecruitTestSupport.runUntil(login::isFinishing, 5000));
        assertLoggedIn("u1");
    }

    /** Register with phone, SMS code (type 1) and password; the new account logs in by password. */
    @Test
    public void register() throws Exception {
        // Starts LoginActivity directly on the chooser instead of going through the main screen.
        Activity login = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.register);
        type(login, R.id.login_phone, "13900000009");
        click(login, R.id.login_get_sms);
        assertTrue(RecruitTestSupport.runUntil(() -> sentCodeOrNull("13900000009") != null, 5000));
        assertEquals(1, sentCodeOrNull("13900000009").get("type").getAsInt());
        // A two-digit code fails the local length check, and the toast appears without waiting on
        // the server.
        type(login, R.id.login_sms, "12");
        click(login, R.id.register_ok);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_sms, sentCode("13900000009"));
        type(login, R.id.login_password, "new12345");
        type(login, R.id.login_re_password, "new12345");
        click(login, R.id.register_ok);
        assertTrue(RecruitTestSupport.runUntil(login::isFinishing, 5000));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The new user's id is assigned by the server, so the row is looked up by mobile number.
        JsonObject user = user("mobile", "13900000009");
        assertLoggedIn(user.get("id").getAsString());

        // Clearing MMKV user storage and the cached token signs the app out, so the next
        // assertLoggedIn must see a freshly issued token.
        MMKVUtils.getUser().clear();
        UserInfoCache.getInstance().setToken("");
        RecruitTestSupport.login("13900000009", "new12345");
        assertLoggedIn(user.get("id").getAsString());
    }

    /** The QQ sign-in service is not to be had; its error callback closes the loading dialog, nobody is logged in. */
    @Test
    public void qqLoginEndsInErrorCallback() throws Exception {
        Activity login = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // performClick is used instead of click so that the loading dialog can be checked before
        // the 100 ms settle lets the error callback close it.
        login.findViewById(R.id.login_qq).performClick();
        assertNotNull(loading(login));
        // 300 ms lets the QQ error callback run; the dialog is gone, the chooser is still shown
        // and the server has issued no token.
        RecruitTestSupport.run(300);
        assertNull(loading(login));
        assertFalse(login.isFinishing());
        assertNotNull(login.findViewById(R.id.login_qq));
        assertTrue(server.store.tokens.isEmpty());
    }

    /** WeChat log-in of a bound identity through WXEntryActivity; cancel and a used code only close the dialog. */
    @Test
    public void wechatLogin() throws Exception {
        // MainActivity sits under the log-in screen with its mine tab open, so the test can later
        // see that tab switch to the signed-in layout.
        Activity main = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.cl_b4);
        Activity login = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.login_wx).performClick();
        assertNotNull(loading(login));
        // A cancelled SendAuth answer carries no code; WXEntryActivity finishes after handing it
        // on, and the log-in screen only closes its dialog.
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(RecruitTestSupport.wechatAnswers(WXEntryActivity.class, cancel).isFinishing());
        RecruitTestSupport.run(200);
        assertNull(loading(login));

        login.findViewById(R.id.login_wx).performClick();
        // The authorisation code belonging to that identity is taken from the wxAuth table, and
        // answering with it logs in user u2.
        assertTrue(RecruitTestSupport.wechatAnswers(WXEntryActivity.class, auth("wx-union-wangfang")).isFinishing());
        assertTrue(RecruitTestSupport.runUntil(login::isFinishing, 5000));
        assertLoggedIn("u2");
        // The wxAuth table still holds one row after the log-in.
        assertEquals(1, server.store.table("wxAuth").size());
        assertTrue(RecruitTestSupport.runUntil(() -> main.findViewById(R.id.group_mine).getVisibility() == View.GONE, 5000));

        // the code was used up: the server refuses it again, the dialog closes
        Activity again = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        again.findViewById(R.id.login_wx).performClick();
        SendAuth.Resp used = new SendAuth.Resp();
        // This code is refused by the server; the test only expects the dialog to close while the
        // activity stays open.
        used.code = "wx-auth-7f3a";
        RecruitTestSupport.wechatAnswers(WXEntryActivity.class, used);
        assertTrue(RecruitTestSupport.runUntil(() -> loading(again) == null, 5000));
        assertFalse(again.isFinishing());
    }

    /** A new WeChat identity (from the phone log-in screen) binds a phone by SMS code and logs in. */
    @Test
    public void wechatNewIdentityBindsPhone() throws Exception {
        Activity login = openPhoneLogin();
        click(login, R.id.login_wx);
        RecruitTestSupport.wechatAnswers(WXEntryActivity.class, auth("wx-union-zhaolei"));
        // An identity with no account makes the app show a bind page reusing the register layout;
        // the loading dialog is closed by then.
        assertTrue(RecruitTestSupport.runUntil(() -> shown(login, R.id.register_ok) != null, 5000));
        assertNull(loading(login));
        assertEquals("绑定并登录", ((TextView) shown(login, R.id.register_ok)).getText().toString());

        type(login, R.id.login_phone, "13900000007");
        click(login, R.id.login_get_sms);
        assertTrue(RecruitTestSupport.runUntil(() -> sentCodeOrNull("13900000007") != null, 5000));
        type(login, R.id.login_sms, sentCode("13900000007"));
        click(login, R.id.register_ok);
        assertTrue(RecruitTestSupport.runUntil(login::isFinishing, 5000));
        JsonObject user = user("mobile", "13900000007");
        // The bound user row carries the WeChat identity and its nickname, besides the phone that
        // was entered.
        assertEquals("wx-union-zhaolei", user.get("wxUniqueId").getAsString());
        assertEquals("赵磊", user.get("nickname").getAsString());
        assertLoggedIn(user.get("id").getAsString());
    }

    /** Leaving the register page, or the bind page of a new WeChat identity, stops its SMS countdown. */
    @Test
    public void leavingThePageStopsTheCountdown() throws Exception {
        Activity login = openPhoneLogin();
        click(login, R.id.login_wx);
        RecruitTestSupport.wechatAnswers(WXEntryActivity.class, auth("wx-union-zhaolei"));
        assertTrue(RecruitTestSupport.runUntil(() -> shown(login, R.id.register_ok) != null, 5000));
        // Runs the same check on the bind page and then on a plain register page, each with its
        // own phone number so that the sms rows do not mix.
        assertCountdownStopsOnBack(login, "13900000007");

        Activity register = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(register, R.id.register);
        assertCountdownStopsOnBack(register, "13900000009");
    }

    /**
     * Waits until the count-down reads 58s, so it is surely ticking, then goes back and runs 2500
     * ms. A timer still running would by then show 56s or lower, so an unchanged 58s shows that it
     * stopped.
     */
    private static void assertCountdownStopsOnBack(Activity activity, String phone) throws Exception {
        type(activity, R.id.login_phone, phone);
        // The button is taken from the page on top, because hidden pages below it hold views with
        // the same id.
        TextView sms = (TextView) shown(activity, R.id.login_get_sms);
        sms.performClick();
        assertTrue(RecruitTestSupport.runUntil(() -> "58s".equals(sms.getText().toString()), 5000));
        activity.onBackPressed();
        RecruitTestSupport.run(2500);
        assertEquals("58s", sms.getText().toString());
    }

    // ---- helpers ----

    private static Activity openPhoneLogin() throws Exception {
        // Opens the chooser and moves on to the phone log-in page; the phone and password fields
        // belong to that page.
        Activity login = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.login);
        return login;
    }

    /**
     * The 100 ms run lets work posted by the click settle, so that toasts raised locally can be
     * asserted right after the call without polling.
     */
    private static void click(Activity activity, int id) throws Exception {
        shown(activity, id).performClick();
        RecruitTestSupport.run(100);
    }

    /**
     * Sets the text directly on the top page's field; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) shown(activity, id)).setText(text);
    }

    /** The view in the page on top: the pages under it stay (hidden) and hold the same ids. */
    private static View shown(Activity activity, int id) {
        // The top page is the fragment currently in fl_activity_base. When there is none, or it
        // has no view yet, the lookup falls back to the whole activity.
        androidx.fragment.app.Fragment top = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fl_activity_base);
        return top != null && top.getView() != null ? top.getView().findViewById(id) : activity.findViewById(id);
    }

    /** The loading dialog, once its pending show/dismiss has run. */
    private static Object loading(Activity activity) {
        ((FragmentActivity) activity).getSupportFragmentManager().executePendingTransactions();
        // Pending transactions are executed first, so a dialog that was just shown or dismissed is
        // reflected. The result is null once no fragment is tagged "loading".
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("loading");
    }

    /** The code the server sent to the phone, as the user reads it from the SMS. */
    private String sentCode(String phone) {
        // Fails with a NullPointerException if no code was sent to the phone, so callers poll
        // sentCodeOrNull first or know that the send has happened.
        return sentCodeOrNull(phone).get("code").getAsString();
    }

    private JsonObject sentCodeOrNull(String phone) {
        // Iterates while holding the store's lock, so that the read does not overlap writes to the
        // store made under that same lock.
        synchronized (server.store) {
            for (JsonElement e : server.store.table("sms")) {
                // Returns the first row for the phone, or null when none exists yet, which is what
                // the runUntil polls wait on.
                if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject user(String field, String value) {
        for (JsonElement e : server.store.table("users")) {
            JsonElement v = e.getAsJsonObject().get(field);
            // Rows where the field is missing or JSON null are skipped; with no match the test
            // fails with the field and value named.
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no user with " + field + " " + value);
    }

    /** The app holds a token that the server issued for this user. */
    private void assertLoggedIn(String userId) {
        // An empty token would fail the last check unless the server mapped an empty token to this
        // id, so a missing log-in does not pass.
        String token = MMKVUtils.getUser().getString("token", "");
        assertEquals(token, UserInfoCache.getInstance().getToken());
        assertEquals(userId, server.store.tokens.get(token));
    }

    /** WeChat's answer to the app's SendAuth request: the authorisation code it handed out for this identity. */
    private SendAuth.Resp auth(String unionId) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // Scans every row, so if several rows share the union id the last one's code is used; with
        // none, the code stays null.
        for (JsonElement e : server.store.table("wxAuth")) {
            if (unionId.equals(e.getAsJsonObject().get("unionid").getAsString())) resp.code = e.getAsJsonObject().get("code").getAsString();
        }
        // Every answer built here carries the same state string.
        resp.state = "wechat_login";
        return resp;
    }
}
