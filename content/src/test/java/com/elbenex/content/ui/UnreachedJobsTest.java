/*
 * Runs, under Robolectric, the app jobs that no screen in the app starts, each reached by doing
 * what its caller would do: posting a bus event, building and showing a dialog, clicking a view,
 * answering an album pick and a crop, invoking a script bridge method. Each test gets a fresh
 * ContentApp that tearDown closes. Steps that wait on other threads go through
 * ContentApp.idleUntil or ContentApp.idle before anything is asserted. Started screens are read
 * with getNextStartedActivity, which consumes them, so each read sees the next intent in order.
 */
package com.elbenex.content.ui;

import static com.elbenex.content.ScreenViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.rx.RxBus;
import com.elbenex.content.ui.home.task.hall.tab.FilterTagDialog;
import com.elbenex.content.ui.home.task.hall.tab.TaskHallTabFragment;
import com.elbenex.content.ui.home.task.TaskLibraryActivity;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.account.login.LoginActivity;
import com.elbenex.content.ui.mine.account.register.two.RegisterTwoActivity;
import com.elbenex.content.ui.other.H5Activity;
import com.elbenex.content.ui.other.share.ShareActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The content jobs nothing in the app starts (bus event 2, the filter tag grid, the WeChat log-in icon, the profile
 * after register, the page script's close, the WeChat share), each
 * called the way its would-be caller would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class UnreachedJobsTest {
    /**
     * A fresh harness per test; tearDown closes it so no state carries over into the next test.
     */
    private final ContentApp app = new ContentApp();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Sets the component on the caller's intent, so its extras go to the started activity
     * unchanged; the type parameter only spares the caller a cast.
     */
    private <T extends Activity> T start(Class<T> cls, Intent extras) {
        return app.start(extras.setClass(ContentApp.app(), cls));
    }

    /** Bus event 2 opens the log-in screen. */
    @Test
    public void loginEventOpensLogin() {
        MainActivity main = app.openMain();
        // The start happens off the test thread, so the test polls with peekNextStartedActivity,
        // which does not consume the intent; the following getNextStartedActivity then reads that
        // same intent.
        RxBus.$().post(2, 0);
        assertTrue(ContentApp.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The hall's filter spec as a tag grid; picks replace per group, "all" drops the key; confirm hands the map. */
    @Test
    public void filterTagDialog() {
        Activity library = app.start(new Intent(ContentApp.app(), TaskLibraryActivity.class));
        // Tapping this entry in the library opens the task hall; follow returns the activity that
        // tap started.
        tap(library.getWindow().getDecorView(), "培训讲师");
        FragmentActivity hall = (FragmentActivity) app.follow(library);
        // The hall's tab fragment gets its view only after later looper passes, so tab() is polled
        // until it stops returning null.
        assertTrue(ContentApp.idleUntil(() -> tab(hall) != null));
        // The starting map holds demandStatus=2; the expected result lacks that key because the
        // 全部状态 pick drops it. Worked through: {demandStatus:2} → 职场 then 管理 (same group, the
        // second replaces the first, giving themeId th2) → 全部状态 removes demandStatus → 经费最高 adds
        // sortField remuneration, giving {themeId:th2, sortField:remuneration}.
        Map<String, String> old = new HashMap<>();
        old.put("demandStatus", "2");
        FilterTagDialog dialog = FilterTagDialog.newInstance(tab(hall).requireArguments().getString("filter"), old);
        Map<String, String> confirmed = new HashMap<>();
        // The listener copies whatever map confirm hands over into this map, which the final
        // assert compares.
        dialog.setOnClickListener(confirmed::putAll);
        dialog.show(hall.getSupportFragmentManager(), "filter");
        ContentApp.idle();
        // The dialog has its own window, so texts are searched under its decor view and not under
        // the hall's.
        android.view.View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(root, "职场");
        tap(root, "管理");
        tap(root, "全部状态");
        tap(root, "经费最高");
        ContentApp.click(root.findViewById(R.id.id_tv_confirm));
        Map<String, String> expected = new HashMap<>();
        expected.put("themeId", "th2");
        expected.put("sortField", "remuneration");
        assertEquals(expected, confirmed);
    }

    /**
     * Returns the first TaskHallTabFragment whose view exists, or null while none is laid out yet.
     */
    private static Fragment tab(FragmentActivity hall) {
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskHallTabFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** The WeChat icon takes taps but starts nothing. */
    @Test
    public void wechatLoginIconDoesNothing() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ContentApp.click(login.findViewById(R.id.id_img_wx));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** A picked photo is cropped square 360x360, the crop uploaded and shown; confirm opens the main screen. */
    @Test
    public void registerProfileAvatarThenConfirm() {
        ContentApp.login("13800000001", "abc123");
        RegisterTwoActivity two = start(RegisterTwoActivity.class,
                new Intent().putExtra("phone", "13900000009").putExtra("code", "1234").putExtra("pwd", "abc123"));
        Uri photo = Uri.parse("file:///sdcard/photo.png");
        // Started for a result, so the shadow records the intent and the next line can answer it
        // with the picked photo's uri.
        two.startActivityForResult(new Intent(Intent.ACTION_PICK), 2); // the album, as the avatar's picker would open it (GET_PHOTO)
        shadowOf(two).receiveResult(shadowOf(two).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        ContentApp.idle();
        // The activity's handling of the pick result is to start a crop intent; the asserts below
        // check its action, data and the 360 output sizes.
        Intent crop = shadowOf(two).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData());
        assertEquals(360, crop.getIntExtra("outputX", 0));
        assertEquals(360, crop.getIntExtra("outputY", 0));
        // Counts the server's files before the crop result so the later assert shows exactly one
        // upload.
        int before = ContentApp.server().state().files.size();
        // The returned 720x540 bitmap is neither square nor 360 wide, so an avatar measuring
        // 360x360 proves the activity resizes what the crop hands back.
        shadowOf(two).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(720, 540, Bitmap.Config.ARGB_8888)));
        ImageView avatar = two.findViewById(R.id.id_img_avatar);
        // The upload and the avatar update happen off the test thread, so the test polls until a
        // bitmap drawable is set.
        assertTrue(ContentApp.idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable));
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        assertEquals(360, shown.getWidth());
        assertEquals(360, shown.getHeight());
        assertEquals(before + 1, ContentApp.server().state().files.size());
        ContentApp.click(two.findViewById(R.id.id_btn_confirm));
        assertTrue(two.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page's script calls android.webViewPopToAPPViewAction() and the page closes. */
    @Test
    public void scriptClosesH5Page() throws Exception {
        H5Activity h5 = start(H5Activity.class, new Intent().putExtra("url", ContentApp.server().h5Url() + "#/page.html").putExtra("title", "页面"));
        WebView web = h5.findViewById(R.id.id_web_view);
        // The object the page sees as "android"; it is called by reflection because its class is
        // not visible to the test.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        assertFalse(h5.isFinishing());
        // Invoked directly on the test thread, so finish has already run by the next assert with
        // no idle needed.
        bridge.getClass().getMethod("webViewPopToAPPViewAction").invoke(bridge);
        assertTrue(h5.isFinishing());
    }

    /** A WeChat choice hands a web page message to WeChat; the blank area closes the screen. */
    @Test
    public void shareToWechat() {
        String url = ContentApp.server().h5Url() + "#/share.html";
        ShareActivity share = start(ShareActivity.class, new Intent().putExtra("url", url));
        ContentApp.click(share.findViewById(R.id.id_ll_wechat));
        // The share click starts an activity whose extras carry the serialized request, and the
        // SDK's Req constructor rebuilds it from them.
        SendMessageToWX.Req friend = new SendMessageToWX.Req(shadowOf(share).getNextStartedActivity().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals(url, ((WXWebpageObject) friend.message.mediaObject).webpageUrl);
        // The previous intent was consumed, so this read returns only the one started by the
        // second choice.
        ContentApp.click(share.findViewById(R.id.id_ll_wechat_circle));
        SendMessageToWX.Req moments = new SendMessageToWX.Req(shadowOf(share).getNextStartedActivity().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertFalse(share.isFinishing());
        ContentApp.click(share.findViewById(R.id.id_rl_root));
        assertTrue(share.isFinishing());
    }
}
