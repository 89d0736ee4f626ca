/*
 * Checks the settings screens: cache size and clearing, logging out, the about page, account
 * cancellation both accepted and refused, and profile editing with an avatar upload. It also holds
 * two helpers that the other mine test classes import. dialog returns the decor view of a dialog
 * fragment found by tag. state returns the fake server's state, which the tests here lock while
 * reading or changing it. Each test reaches its screen by clicking through from MainActivity or by
 * starting the activity directly, then asserts on both the views and the server state.
 */
package com.elbenex.content.ui.mine;

import static com.elbenex.content.ContentApp.click;
import static com.elbenex.content.ContentApp.idleUntil;
import static com.elbenex.content.ContentApp.texts;
import static com.elbenex.content.ui.mine.MineAccountJobsTest.newAccount;
import static com.elbenex.content.ui.mine.MineAccountJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.setting.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import server.content.ContentState;

/**
 * Settings jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingJobsTest {
    private final ContentApp app = new ContentApp();

    @After
    public void tearDown() {
        app.close();
    }

    /** The view of the dialog fragment shown under the tag. */
    static View dialog(Activity activity, String tag) {
        // The casts assume a DialogFragment with a dialog is registered under the tag, so the
        // caller must open it first.
        DialogFragment f = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return f.getDialog().getWindow().getDecorView();
    }

    static ContentState state() {
        return ContentApp.server().state();
    }

    private Activity setting() {
        return app.start(new Intent(ContentApp.app(), SettingActivity.class));
    }

    /** The cache size; clearing it after the confirm empties the cache. */
    @Test
    public void cacheSizeAndClearing() throws Exception {
        // Writes exactly 3 * 1024 = 3072 bytes into the cache dir, which the settings screen shows
        // as 3kB.
        try (FileOutputStream out = new FileOutputStream(new File(ContentApp.app().getCacheDir(), "img.cache"))) {
            out.write(new byte[3 * 1024]);
        }
        Activity setting = setting();
        assertEquals("3kB", ((android.widget.TextView) setting.findViewById(R.id.id_tv_cache)).getText().toString());
        click(setting.findViewById(R.id.id_ll_cache));
        // Confirming in the clear dialog empties the cache: the label then reads 0kB and the
        // directory holds no files.
        click(dialog(setting, "SettingActivity").findViewById(R.id.id_tv_positive));
        assertEquals("0kB", ((android.widget.TextView) setting.findViewById(R.id.id_tv_cache)).getText().toString());
        assertEquals(0, ContentApp.app().getCacheDir().listFiles().length);
    }

    /** From the launcher: mine tab > settings > log out: the token ends, the tab shows "登录/注册". */
    @Test
    public void logOut() {
        ContentApp.login("13800000001", "abc123");
        // The token is read before logging out so the server can be checked for it afterwards.
        String token = LoginManager.getInstance().getLoginBean().getAccess_token();
        MainActivity main = app.openMain();
        click(main.findViewById(R.id.id_ly_mine));
        View page = MineAccountJobsTest.mine(main);
        assertTrue(idleUntil(() -> texts(page).contains("李老师")));
        click(page.findViewById(R.id.id_ll_setting));
        Activity setting = app.follow(main);
        click(setting.findViewById(R.id.id_tv_logout));
        assertTrue(setting.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());
        // The server is checked by polling until the token no longer maps to a user, since that
        // happens after the activity finishes.
        assertTrue(idleUntil(() -> {
            synchronized (state()) {
                return state().userOfToken(token) == null;
            }
        }));
        assertTrue(texts(page).contains("登录/注册"));
    }

    /** About shows "V" + the version; agreement and privacy open their pages. */
    @Test
    public void about() {
        Activity setting = setting();
        click(setting.findViewById(R.id.id_ll_about));
        Activity about = app.follow(setting);
        // The version label is V followed by the app version.
        assertTrue(texts(about.getWindow().getDecorView()).contains("V1.1.2"));
        click(about.findViewById(R.id.id_ll_agreement));
        // Both links open the same kind of page, told apart by the title extra.
        assertEquals("用户协议", shadowOf(about).getNextStartedActivity().getStringExtra("title"));
        click(about.findViewById(R.id.id_ll_privacy));
        assertEquals("隐私政策", shadowOf(about).getNextStartedActivity().getStringExtra("title"));
    }

    /** Settings > account > safety > cancel account: the text, confirm, the application kept, logged out, back to MainActivity. */
    @Test
    public void cancelAccount() {
        newAccount("13900000009", "abc123");
        ContentApp.login("13900000009", "abc123");
        MainActivity main = app.openMain();
        // Settings is started with main as its context, so after cancellation every screen above
        // main finishes while main stays open.
        Activity setting = app.start(new Intent(main, SettingActivity.class));
        click(setting.findViewById(R.id.id_ll_account));
        Activity account = app.follow(setting);
        click(account.findViewById(R.id.id_ll_safety));
        Activity safety = app.follow(account);
        click(safety.findViewById(R.id.id_rl_logout));
        Activity cancel = app.follow(safety);
        assertTrue(((android.widget.TextView) cancel.findViewById(R.id.id_tv_content)).getText().toString().startsWith("注销帐号前"));
        click(cancel.findViewById(R.id.id_tv_confirm));
        // The cancellation confirm sits in a dialog under the SetupLogoutActivity tag.
        click(dialog(cancel, "SetupLogoutActivity").findViewById(R.id.id_tv_positive));
        assertTrue(toast("申请注销成功"));
        assertFalse(LoginManager.getInstance().isLogin());
        assertTrue(cancel.isFinishing() && safety.isFinishing() && account.isFinishing() && setting.isFinishing());
        assertFalse(main.isFinishing());
        synchronized (state()) {
            // The request is kept in the server's cancellations, which record the phone.
            assertTrue(state().cancellations.toString().contains("13900000009"));
        }
    }

    /** Account cancellation refused (the log-in ended elsewhere): the server's message, the loading dialog closes, still logged in here. */
    @Test
    public void cancelAccountRefused() {
        ContentApp.login("13800000002", "abc123");
        synchronized (state()) {
            // Revoking the token on the server makes the cancellation request fail as if the login
            // had ended elsewhere, while the local login is left untouched.
            state().revoke(LoginManager.getInstance().getLoginBean().getAccess_token(), null);
        }
        Activity cancel = app.start(new Intent(ContentApp.app(), com.elbenex.content.ui.mine.setting.account.safety.logout.SetupLogoutActivity.class));
        click(cancel.findViewById(R.id.id_tv_confirm));
        click(dialog(cancel, "SetupLogoutActivity").findViewById(R.id.id_tv_positive));
        assertTrue(toast("请先登录"));
        // On failure the loading dialog is closed, the user stays logged in locally, and the page
        // does not finish.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(LoginManager.getInstance().isLogin());
        assertFalse(cancel.isFinishing());
    }

    /** Profile: nickname and sex dialogs, an avatar picked and cropped, saved (uploaded first). */
    @Test
    public void editProfile() {
        newAccount("13900000010", "abc123");
        ContentApp.login("13900000010", "abc123");
        Activity setting = setting();
        click(setting.findViewById(R.id.id_ll_user_info));
        Activity info = app.follow(setting);
        // A new account shows its default nickname and the sex 男.
        assertTrue(idleUntil(() -> texts(info.getWindow().getDecorView()).contains("用户0010")));
        assertTrue(texts(info.getWindow().getDecorView()).contains("男"));

        click(info.findViewById(R.id.id_ll_nickname));
        View nickname = dialog(info, "UserInfoActivity");
        ((android.widget.EditText) nickname.findViewById(R.id.id_et)).setText("小明");
        click(nickname.findViewById(R.id.id_btn_positive));
        click(info.findViewById(R.id.id_ll_sex));
        click(dialog(info, "UserInfoActivity").findViewById(R.id.id_tv_female));
        // Saving without an avatar is refused, even though the nickname and sex have changed.
        click(info.findViewById(R.id.id_tv_right_btn));
        assertTrue(toast("请选择头像"));

        // The storage permission lets the avatar click go on to the album.
        shadowOf(ContentApp.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.findViewById(R.id.id_ll_avatar));
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album result carries a content URI, and the screen then asks for a crop that must
        // request an output width of 360.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(360, crop.getIntExtra("outputX", 0));
        // A 400x400 bitmap comes back as the crop result in the data extra.
        Bitmap cropped = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(0xff3366cc);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        click(info.findViewById(R.id.id_tv_right_btn));
        assertTrue(toast("已修改成功"));
        synchronized (state()) {
            JsonObject user = state().userByName("13900000010").getAsJsonObject("info");
            assertEquals("小明", user.get("nickname").getAsString());
            // Choosing female stores sex as 1.
            assertEquals(1, user.get("sex").getAsInt());
            String head = user.get("headImgUrl").getAsString();
            // The stored avatar URL ends with the key of an uploaded file, which ties the profile
            // to the upload.
            assertTrue(head, state().files.keySet().stream().anyMatch(head::endsWith));
        }
    }
}
