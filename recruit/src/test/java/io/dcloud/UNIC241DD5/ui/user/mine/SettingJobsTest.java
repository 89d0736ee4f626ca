/*
 * Walks through the settings page of the mine screen and its account-security subpage under
 * Robolectric, each test against a fresh local test server with the user signed in. Tests tap rows
 * of the settings list by position and answer the confirm dialogs found by tag. They then check
 * both the app's stored sign-in state and the server's user row, read through user(). openSafety
 * is the shared entry for the security tests: settings, then row 0, then a short run so that
 * subpage is on top. Outside answers, such as a WeChat sign-in code or the picture picker's
 * result, are played by calling the app's own receivers directly.
 */
package io.dcloud.UNIC241DD5.ui.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.network.NetConstants;
import com.eldalix.base.weiget.CSEditText;
import com.eldalix.base.weiget.PassWordEditText;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.base.fragment.WebLoadFrag;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import io.dcloud.UNIC241DD5.utils.OtherLoginPayUtils;
import server.RecruitServer;

/** Settings, account security, password, notifications and feedback in MineActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Fresh for each test, so store edits made in one test do not reach the next.
     */
    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
        // Signs in only after the server is up.
        MineSupport.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject user() {
        // The first users row, which the assertions treat as the signed-in user; read anew on each
        // call, so later changes are seen.
        return server.store.table("users").get(0).getAsJsonObject();
    }

    @Test
    public void logOutFromTheLauncher() throws Exception {
        // Sets the stored agree flag before launch, so the launcher can go on to its next screen,
        // which the wait below expects.
        MMKVUtils.getDef().putBoolean("agree", true);
        Activity splash = RecruitTestSupport.launch();
        // Waits for the launcher to start its next activity; that intent is then reused to build
        // MainActivity.
        assertTrue(RecruitTestSupport.runUntil(() -> RecruitTestSupport.nextStarted(splash) != null, 3000));
        org.robolectric.android.controller.ActivityController<MainActivity> mainCtl =
                org.robolectric.Robolectric.buildActivity(MainActivity.class, RecruitTestSupport.nextStarted(splash)).setup();
        Activity main = mainCtl.get();
        // Switches to the mine tab.
        MineSupport.click(main.getWindow().getDecorView(), R.id.cl_b4);
        // the mine tab's profile has arrived before the user goes on
        assertTrue(RecruitTestSupport.runUntil(() -> RecruitTestSupport.texts(main.findViewById(R.id.tv_mine1)).contains("李明"), 5000));
        MineSupport.click(main.getWindow().getDecorView(), R.id.iv_mine_setting);
        // follow returns the activity that the settings icon started.
        FragmentActivity setting = (FragmentActivity) RecruitTestSupport.follow(main);
        // Lets the page's posted work finish before its views are read.
        RecruitTestSupport.run(300);
        View root = MineSupport.top(setting).getView();
        assertTrue(MineSupport.shows(root, "关于APP"));
        // Row 5 is sign out; its confirm dialog is tagged exitDialog.
        MineSupport.row(root, R.id.setting_rv, 5);
        MineSupport.click(MineSupport.dialog(setting, "exitDialog"), R.id.dialog_tv_ok);
        // Sign out clears the token both in the in-memory cache and in stored user data, and it
        // closes settings.
        assertEquals("", UserInfoCache.getInstance().getToken());
        assertEquals("", MMKVUtils.getUser().getString("token", ""));
        assertTrue(setting.isFinishing());
        // back on the main screen, the mine tab shows the signed-out state again
        mainCtl.pause().stop().restart().start().resume();
        RecruitTestSupport.run(300);
        // 登录/注册 is the label shown when no one is signed in.
        assertEquals("登录/注册", ((android.widget.TextView) main.findViewById(R.id.tv_mine1)).getText().toString());
    }

    @Test
    public void clearCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.tmp");
        // 2048 zero bytes, which the page reports as 2.00KB, since 2048 / 1024 = 2.
        Files.write(cached.toPath(), new byte[2048]);
        FragmentActivity setting = MineSupport.mine(0, null, 0);
        View root = MineSupport.top(setting).getView();
        assertTrue(MineSupport.shows(root, "2.00KB"));
        // Row 2 is clear cache, confirmed through cacheDialog.
        MineSupport.row(root, R.id.setting_rv, 2);
        MineSupport.click(MineSupport.dialog(setting, "cacheDialog"), R.id.dialog_tv_ok);
        // The size label drops to 0B and the file itself is deleted.
        assertTrue(MineSupport.shows(root, "0B"));
        assertFalse(cached.exists());
        assertEquals("清理完成", MineSupport.toast());
    }

    @Test
    public void aboutAndAgreementPages() throws Exception {
        FragmentActivity setting = MineSupport.mine(0, null, 0);
        View root = MineSupport.top(setting).getView();
        // Each pair says how the page is opened, either list row 4 or one of two labels, and the
        // URL its web view must load.
        String[][] pages = {{"row", NetConstants.ABOUT_URL}, {"label1", NetConstants.USER_URL}, {"label2", NetConstants.AGREEMENT_URL}};
        // Confirms the URL constants are built on the test server's base URL.
        assertEquals(server.getBaseUrl() + "/doc/auth.html", NetConstants.AGREEMENT_URL);
        for (String[] page : pages) {
            if (page[0].equals("row")) MineSupport.row(root, R.id.setting_rv, 4);
            else MineSupport.click(root, page[0].equals("label1") ? R.id.setting_label1 : R.id.setting_label2);
            RecruitTestSupport.run(100);
            // Each item opens a WebLoadFrag on top of settings.
            assertTrue(MineSupport.top(setting) instanceof WebLoadFrag);
            WebView web = MineSupport.top(setting).getView().findViewById(R.id.web);
            // Robolectric's WebView shadow records the last URL passed in to load.
            assertEquals(page[1], shadowOf(web).getLastLoadedUrl());
            // Popping the web page returns to settings, so the next item is found from the same
            // root view.
            setting.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Test
    public void bindAndUnbindWeChat() throws Exception {
        FragmentActivity safe = openSafety();
        View root = MineSupport.top(safe).getView();
        // Row 1 of the security page starts the WeChat bind.
        MineSupport.row(root, R.id.setting_rv, 1);
        // WeChat hands its sign-in answer to WXEntryActivity, which passes the code on
        OtherLoginPayUtils.getInstance().setCode(BaseResp.ErrCode.ERR_OK, "wx-auth-91c2");
        assertTrue(RecruitTestSupport.runUntil(() -> "绑定微信成功".equals(MineSupport.toast()), 5000));
        assertEquals("wx-union-zhaolei", user().get("wxUniqueId").getAsString());
        assertTrue(MineSupport.shows(root, "已绑定"));
        // Tapping the same row once bound asks to unbind instead, through unbindDialog.
        MineSupport.row(root, R.id.setting_rv, 1);
        MineSupport.click(MineSupport.dialog(safe, "unbindDialog"), R.id.unbind_ok);
        assertTrue(RecruitTestSupport.runUntil(() -> "解绑微信成功".equals(MineSupport.toast()), 5000));
        // Unbinding leaves the field as JSON null rather than removing it.
        assertTrue(user().get("wxUniqueId").isJsonNull());
    }

    @Test
    public void qqSignInNeverBindsAndUnbindClears() throws Exception {
        FragmentActivity safe = openSafety();
        View root = MineSupport.top(safe).getView();
        // the QQ sign-in service is a stand-in that ends in its error callback: nothing is bound
        MineSupport.row(root, R.id.setting_rv, 2);
        RecruitTestSupport.run(300);
        assertTrue(user().get("qqUniqueId").isJsonNull());
        // No loading dialog is left showing after the failed sign-in: either none was made or it
        // has been removed.
        assertTrue(safe.getSupportFragmentManager().findFragmentByTag("loading") == null
                || !safe.getSupportFragmentManager().findFragmentByTag("loading").isAdded());
        // a user bound earlier unbinds
        user().addProperty("qqUniqueId", "qq-1");
        // Both the server row and the app's cached user need a QQ id for the row to offer
        // unbinding.
        UserInfoCache.getInstance().getUserInfo().setQqUniqueId("qq-1");
        MineSupport.row(root, R.id.setting_rv, 2);
        MineSupport.click(MineSupport.dialog(safe, "unbindDialog"), R.id.unbind_ok);
        assertTrue(RecruitTestSupport.runUntil(() -> "解绑QQ成功".equals(MineSupport.toast()), 5000));
        assertTrue(user().get("qqUniqueId").isJsonNull());
    }

    @Test
    public void cancelAccount() throws Exception {
        FragmentActivity safe = openSafety();
        // Row 3 asks to cancel the account.
        MineSupport.row(MineSupport.top(safe).getView(), R.id.setting_rv, 3);
        MineSupport.click(MineSupport.dialog(safe, "logoutDialog"), R.id.dialog_tv_ok);
        assertTrue(RecruitTestSupport.runUntil(safe::isFinishing, 5000));
        // The server records the request with an apply time and keeps the user row.
        assertTrue(user().has("cancellationApplyTime"));
        // Cancelling also signs out locally and closes the page.
        assertEquals("", UserInfoCache.getInstance().getToken());
        assertEquals("注销成功", MineSupport.toast());
    }

    @Test
    public void newLoginPasswordAfterSmsCheck() throws Exception {
        FragmentActivity safe = openSafety();
        // Row 0 opens the SMS check, which sends a code to the phone on file.
        MineSupport.row(MineSupport.top(safe).getView(), R.id.setting_rv, 0);
        View sms = MineSupport.top(safe).getView();
        // The phone number is shown with its middle four digits masked.
        assertTrue(MineSupport.shows(sms, "验证码已发送至138****0001"));
        String code = server.store.table("sms").get(0).getAsJsonObject().get("code").getAsString();
        PassWordEditText input = sms.findViewById(R.id.sms_password);
        // Picks a six-digit value sure to differ from the real code: 999999, or 000000 when the
        // real code is 999999.
        input.setText("999999".equals(code) ? "000000" : "999999");
        MineSupport.click(sms, R.id.sms_next);
        assertEquals("验证码错误", MineSupport.toast());
        input.setText(code);
        MineSupport.click(sms, R.id.sms_next);
        // A correct code replaces the page with the new-password form.
        View password = MineSupport.top(safe).getView();
        EditText edit = ((CSEditText) password.findViewById(R.id.password_edit)).getEditText();
        edit.setText("abc");
        MineSupport.click(password, R.id.password_ok);
        // Three characters fail the six-character minimum.
        assertEquals("请至少输入6位密码", MineSupport.toast());
        edit.setText("beef1234");
        MineSupport.click(password, R.id.password_ok);
        // The page closes once the server accepts the new password.
        assertTrue(RecruitTestSupport.runUntil(safe::isFinishing, 5000));
        // the new password logs in; the old one no longer
        MineSupport.login(MineSupport.PHONE, "beef1234");
        // Clears the token left by that sign-in so the login page below starts signed out.
        UserInfoCache.getInstance().setToken("");
        Activity login = RecruitTestSupport.start(new android.content.Intent(RuntimeEnvironment.getApplication(),
                io.dcloud.UNIC241DD5.ui.login.LoginActivity.class));
        MineSupport.click(login.getWindow().getDecorView(), R.id.login);
        ((EditText) login.findViewById(R.id.login_phone)).setText(MineSupport.PHONE);
        ((EditText) login.findViewById(R.id.login_pass_code)).setText(MineSupport.PASSWORD);
        MineSupport.click(login.getWindow().getDecorView(), R.id.login_ok);
        // The old password is refused with the server's message, and no token is saved.
        assertTrue(RecruitTestSupport.runUntil(() -> "手机号或密码错误".equals(MineSupport.toast()), 5000));
        assertEquals("", UserInfoCache.getInstance().getToken());
    }

    @Test
    public void notificationSwitch() throws Exception {
        FragmentActivity setting = MineSupport.mine(0, null, 0);
        // Row 1 opens the notification page.
        MineSupport.row(MineSupport.top(setting).getView(), R.id.setting_rv, 1);
        SwitchCompat on = MineSupport.top(setting).getView().findViewById(R.id.inform_switch);
        // The switch starts on; turning it off must write false under mine_inform, which is read
        // with a default of true so an unwritten key fails the check.
        assertTrue(on.isChecked());
        on.performClick();
        assertFalse(MMKVUtils.getUser().getBoolean("mine_inform", true));
    }

    @Test
    public void feedbackWithImages() throws Exception {
        // Page 7 of the mine screen is the feedback form.
        FragmentActivity feedback = MineSupport.mine(7, null, 0);
        View root = MineSupport.top(feedback).getView();
        ((EditText) root.findViewById(R.id.feedback_edit)).setText("视频播放卡顿");
        ((EditText) root.findViewById(R.id.feedback_phone)).setText("13800000009");
        // Add opens the picture picker; its result listener is then called with two files.
        MineSupport.click(root, R.id.feedback_add);
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + i + ".jpg");
            // The first byte is the loop index, so the two files' contents differ.
            Files.write(f.toPath(), new byte[]{(byte) i, 9, 9});
            LocalMedia media = new LocalMedia();
            media.setPath(f.getPath());
            media.setCompressPath(f.getPath());
            media.setCompressed(true);
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
        // Lets the page take in the picked pictures before submitting.
        RecruitTestSupport.run(100);
        MineSupport.click(root, R.id.feedback_ok);
        // One feedback row marks that the submit reached the server.
        assertTrue(RecruitTestSupport.runUntil(() -> server.store.table("feedback").size() == 1, 5000));
        JsonObject report = server.store.table("feedback").get(0).getAsJsonObject();
        assertEquals("视频播放卡顿", report.get("comment").getAsString());
        assertEquals("13800000009", report.get("contactPhone").getAsString());
        // Both pictures are uploaded and their URLs are sent with the report.
        assertEquals(2, report.getAsJsonArray("reportImageUrls").size());
        // The file store holds exactly these two uploads, since each test starts a fresh server.
        assertEquals(2, server.store.files.size());
    }

    /**
     * Opens settings and taps row 0, the account-security page, then lets it load; the returned
     * activity hosts that page as its top fragment.
     */
    private FragmentActivity openSafety() throws Exception {
        FragmentActivity setting = MineSupport.mine(0, null, 0);
        MineSupport.row(MineSupport.top(setting).getView(), R.id.setting_rv, 0);
        RecruitTestSupport.run(200);
        return setting;
    }
}
