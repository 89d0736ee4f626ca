/*
 * Robolectric tests for the mine tab and the account screens: password and SMS log-in, QQ log-in
 * with phone binding, registration, forgotten-password reset and password change. Each test types
 * into fields, clicks and waits for a toast or for the screen to finish. It then checks the
 * outcome through LoginManager and MyApp's user, or directly against the server state. The helpers
 * that read that state lock on the same object the server answers requests from. newAccount
 * registers over HTTP, so an account exists before any screen opens.
 */
package com.elbenex.content.ui.mine;

import static com.elbenex.content.ContentApp.click;
import static com.elbenex.content.ContentApp.idleUntil;
import static com.elbenex.content.ContentApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.account.login.LoginActivity;
import com.elbenex.content.ui.mine.task.MineTaskActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Mine tab and account jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAccountJobsTest {
    private final ContentApp app = new ContentApp();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Sets the field text directly; no key events are sent.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A new account on the server, registered as the app registers one. */
    static void newAccount(String phone, String password) {
        String code;
        synchronized (ContentApp.server().state()) {
            // Type 1 is the code type that registration uses, as the register test below also
            // shows.
            code = ContentApp.server().state().sendCode("1", phone);
        }
        // Posts the same JSON body the app sends to registerBySmsCode, to the server's own URL;
        // try-with-resources closes the response.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(ContentApp.server().serviceUrl() + "/api-user/user/registerBySmsCode")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"mobile\":\"" + phone + "\",\"password\":\"" + password + "\",\"code\":\"" + code + "\"}")).build()).execute()) {
            // Success is judged by "code":200 in the body, not by the HTTP status.
            assertTrue(r.body().string().contains("\"code\":200"));
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** The code the server sent to the phone for the purpose. */
    static String smsCode(String type, String phone) {
        synchronized (ContentApp.server().state()) {
            // Type is the code purpose: the tests here use 1 for register and binding, 2 for reset
            // and 3 for SMS log-in.
            return ContentApp.server().state().smsCode(type, phone);
        }
    }

    /** True when the server takes this password for the account. */
    static boolean passwordWorks(String phone, String password) {
        synchronized (ContentApp.server().state()) {
            // A rejected password makes login return null, so no app screen is involved in this
            // check.
            return ContentApp.server().state().login(phone, password) != null;
        }
    }

    /** The row of the list (a RecyclerView) that shows the text. */
    static View row(View list, String text) {
        android.view.ViewGroup rv = (android.view.ViewGroup) list;
        // Only rows laid out now are children of the list, so a row scrolled off screen is not
        // found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        // The error lists every text in the list, so a failure shows what was there.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The text view under the root showing exactly this text. */
    static View withText(View root, String text) {
        // Depth-first over the tree with a whole-text match; the first match in child order wins,
        // and null means none.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The mine tab's page in MainActivity. */
    static View mine(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                // The view is null if the fragment has not built its view yet.
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    static boolean toast(String text) {
        // Waits until the latest toast has exactly this text; returns false if idleUntil gives up
        // first, so callers wrap it in assertTrue.
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** From the launcher: logged out, log in with the password, counters and my demand types. */
    @Test
    public void mineTabLogInWithPassword() {
        MainActivity main = app.openMain();
        click(main.findViewById(R.id.id_ly_mine));
        View page = mine(main);
        // Logged out, the user row shows 登录/注册, and clicking it opens LoginActivity.
        assertTrue(texts(page).contains("登录/注册"));
        click(page.findViewById(R.id.id_rl_userinfo));
        Activity login = app.follow(main);
        assertTrue(login instanceof LoginActivity);

        type(login, R.id.id_et_phone, "13800000001");
        type(login, R.id.id_et_pwd, "abc123");
        click(login.findViewById(R.id.id_tv_login));
        // A successful log-in finishes the login screen and sets LoginManager's state.
        assertTrue(idleUntil(login::isFinishing));
        assertTrue(LoginManager.getInstance().isLogin());
        // The page reloads after log-in; it is ready once the name and a demand type appear.
        assertTrue(idleUntil(() -> texts(page).contains("李老师") && texts(page).contains("课程设计")));
        // The message argument prints every text on the page if one of the counters or labels is
        // missing.
        assertTrue(texts(page).toString(), texts(page).containsAll(java.util.List.of("课程设计师", "4", "3", "128.5", "320", "已加入", "立即申请", "知识编辑")));

        RecyclerView tasks = page.findViewById(R.id.id_rv_task);
        // Clicking the second demand-type row opens MineTaskActivity from main.
        click(tasks.getChildAt(1));
        Activity task = app.follow(main);
        assertTrue(task instanceof MineTaskActivity);
    }

    /** Password log-in checks: empty or bad phone, short password, wrong password (server) keep the screen. */
    @Test
    public void passwordLogInRefusals() {
        Activity login = app.start(new android.content.Intent(ContentApp.app(), LoginActivity.class));
        // Each case is phone, password and expected toast: the first three fail on checks in the
        // app, and the last is refused by the server.
        String[][] cases = {{"", "abc123", "手机号输入不能为空"}, {"1380000", "abc123", "请输入正确的手机号"},
                {"13800000001", "abc", "密码由 6-20 为数字、字母组成"}, {"13800000001", "abc999", "用户名或密码错误"}};
        for (String[] c : cases) {
            type(login, R.id.id_et_phone, c[0]);
            type(login, R.id.id_et_pwd, c[1]);
            click(login.findViewById(R.id.id_tv_login));
            // The same screen is reused for every case, and the message names the case that
            // failed.
            assertTrue(c[2], toast(c[2]));
        }
        assertFalse(login.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());
    }

    /** SMS code (type 3) with a 60 s countdown; a wrong code is refused, the sent one logs in. */
    @Test
    public void smsLogIn() {
        Activity login = app.start(new android.content.Intent(ContentApp.app(), LoginActivity.class));
        // After the switch to SMS mode, the same button offers 密码登录.
        click(login.findViewById(R.id.id_tv_switch));
        assertEquals("密码登录", ((android.widget.TextView) login.findViewById(R.id.id_tv_switch)).getText().toString());
        type(login, R.id.id_et_phone_sms, "13800000002");
        android.widget.TextView send = login.findViewById(R.id.id_tv_send_sms);
        click(send);
        assertTrue(toast("验证码已发送"));
        // Sending disables the button until the countdown ends.
        assertFalse(send.isEnabled());
        ContentApp.wait(java.time.Duration.ofSeconds(1));
        // One second after sending, the countdown reads 59秒.
        assertEquals("59秒", send.getText().toString());
        String code = smsCode("3", "13800000002");
        // A wrong code keeps the first five characters and makes the sixth differ: a code 123450
        // becomes 123451, and 123451 becomes 123450.
        type(login, R.id.id_et_sms, code.substring(0, 5) + (code.charAt(5) == '0' ? "1" : "0"));
        click(login.findViewById(R.id.id_tv_login));
        assertTrue(toast("验证码错误"));
        type(login, R.id.id_et_sms, code);
        click(login.findViewById(R.id.id_tv_login));
        assertTrue(idleUntil(login::isFinishing));
        // MyApp's user now holds the account the SMS code logged in.
        assertEquals("新用户", com.elbenex.content.common.MyApp.getInstance().user.getNickname());
        // The clock runs past the 60 s countdown so the timer ends inside this test.
        ContentApp.wait(java.time.Duration.ofSeconds(60));
    }

    /** QQ sign-in ends in the SDK's error; the phone binding the QQ profile leads to logs in (99). */
    @Test
    public void qqLogInAndPhoneBinding() {
        LoginActivity login = app.start(new android.content.Intent(ContentApp.app(), LoginActivity.class));
        click(login.findViewById(R.id.id_img_qq));
        // The QQ SDK cannot finish here, so the button ends in its error toast and nobody is
        // logged in.
        assertTrue(toast("本机无法使用QQ登录"));
        assertFalse(LoginManager.getInstance().isLogin());

        // The binding path is called directly with a QQ profile, because the SDK step above cannot
        // yield one.
        login.gotoBindingPhone(2, "qq-union-5", "小Q", "", 1);
        Activity binding = app.follow(login);
        assertTrue(texts(binding.getWindow().getDecorView()).contains("绑定手机号"));
        type(binding, R.id.id_et_phone, "13900000005");
        click(binding.findViewById(R.id.id_tv_send_sms));
        assertTrue(toast("验证码已发送"));
        type(binding, R.id.id_et_sms, smsCode("1", "13900000005"));
        click(binding.findViewById(R.id.id_tv_confirm));
        // Confirming before the terms box is ticked is refused with a toast.
        assertTrue(toast("请阅读并同意拾光用户协议与隐私申明"));
        click(binding.findViewById(R.id.id_tv_checked));
        click(binding.findViewById(R.id.id_tv_confirm));
        assertTrue(idleUntil(binding::isFinishing));
        // Binding finishes with result code 99, and receiveResult hands it to the login screen's
        // pending request, which then finishes logged in.
        assertEquals(99, shadowOf(binding).getResultCode());
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, 99, null);
        assertTrue(login.isFinishing());
        assertTrue(LoginManager.getInstance().isLogin());
        // The user gets the nickname and sex from the QQ profile passed to gotoBindingPhone.
        assertEquals("小Q", com.elbenex.content.common.MyApp.getInstance().user.getNickname());
        assertEquals(1, com.elbenex.content.common.MyApp.getInstance().user.getSex());
    }

    /** Register with an SMS code (type 1); the terms must be agreed; the new password then logs in. */
    @Test
    public void register() {
        Activity login = app.start(new android.content.Intent(ContentApp.app(), LoginActivity.class));
        click(login.findViewById(R.id.id_tv_register));
        Activity register = app.follow(login);
        type(register, R.id.id_et_phone, "13900000006");
        click(register.findViewById(R.id.id_tv_send_sms));
        assertTrue(toast("验证码已发送"));
        type(register, R.id.id_et_sms, smsCode("1", "13900000006"));
        type(register, R.id.id_et_pwd, "new123");
        // A confirmation that differs from the password is refused before anything else is
        // checked.
        type(register, R.id.id_et_pwd_two, "new124");
        click(register.findViewById(R.id.id_btn_register));
        assertTrue(toast("两次输入的密码不一致"));
        type(register, R.id.id_et_pwd_two, "new123");
        click(register.findViewById(R.id.id_btn_register));
        // With matching passwords, the unticked terms box is the next refusal.
        assertTrue(toast("请阅读并同意星河用户协议与隐私申明"));
        click(register.findViewById(R.id.id_tv_checked));
        click(register.findViewById(R.id.id_btn_register));
        assertTrue(toast("注册成功"));
        assertTrue(register.isFinishing());
        // The new password is checked against the server state directly, not through the app.
        assertTrue(passwordWorks("13900000006", "new123"));
    }

    /** A forgotten password is replaced with an SMS code (type 2). */
    @Test
    public void resetForgottenPassword() {
        // The account is made over HTTP first, so the reset screen has an existing user.
        newAccount("13900000007", "old123");
        Activity login = app.start(new android.content.Intent(ContentApp.app(), LoginActivity.class));
        click(login.findViewById(R.id.id_tv_forget_pwd));
        Activity forget = app.follow(login);
        type(forget, R.id.id_et_phone, "13900000007");
        click(forget.findViewById(R.id.id_tv_send_sms));
        assertTrue(toast("验证码已发送"));
        type(forget, R.id.id_et_sms, smsCode("2", "13900000007"));
        type(forget, R.id.id_et_pwd, "new456");
        type(forget, R.id.id_et_pwd_two, "new456");
        click(forget.findViewById(R.id.id_btn_confirm));
        assertTrue(toast("密码修改成功"));
        assertTrue(forget.isFinishing());
        assertTrue(passwordWorks("13900000007", "new456"));
        // The old password must stop working, so the reset replaced it rather than adding a second
        // one.
        assertFalse(passwordWorks("13900000007", "old123"));
    }

    /** Settings > account > change password: the old one is checked, the new one replaces it. */
    @Test
    public void changePassword() {
        newAccount("13900000008", "old123");
        // Setting has to be opened logged in, because the change screen checks the current
        // account's old password.
        ContentApp.login("13900000008", "old123");
        Activity setting = app.start(new android.content.Intent(ContentApp.app(), com.elbenex.content.ui.mine.setting.SettingActivity.class));
        click(setting.findViewById(R.id.id_ll_account));
        Activity account = app.follow(setting);
        click(account.findViewById(R.id.id_ll_pwd_change));
        Activity reset = app.follow(account);
        // A wrong old password is refused with 旧密码错误 even though the new ones match.
        type(reset, R.id.id_et_pwd_old, "old999");
        type(reset, R.id.id_et_pwd_new, "new789");
        type(reset, R.id.id_et_pwd_new_2, "new789");
        click(reset.findViewById(R.id.id_btn_confirm));
        assertTrue(toast("旧密码错误"));
        type(reset, R.id.id_et_pwd_old, "old123");
        click(reset.findViewById(R.id.id_btn_confirm));
        assertTrue(toast("密码修改成功"));
        assertTrue(reset.isFinishing());
        // The server now takes the new password for the account.
        assertTrue(passwordWorks("13900000008", "new789"));
    }
}
