package io.dcloud.UNIC241DD5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldalix.base.network.NetConstants;
import com.eldalix.base.network.RetrofitManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.dcloud.UNIC241DD5.ui.login.LoginActivity;
import io.dcloud.UNIC241DD5.utils.JobListFilter;
import server.RecruitServer;

/**
 * Shared by the recruit tests and AppStart: the backend replacement wired in, the launcher
 * started from the manifest, time run on the main looper, started activities followed.
 */
public final class RecruitTestSupport {

    private RecruitTestSupport() {
    }

    /** Starts RecruitServer on a free port and points the app at it (recruit.configs.url). */
    public static RecruitServer startServer() throws Exception {
        RecruitServer server = new RecruitServer().start();
        System.setProperty("recruit.configs.url", server.getConfigsUrl());
        // the app's classes stay loaded between tests: ask the new server for the service address again
        NetConstants.CONFIGS_URL = server.getConfigsUrl();
        NetConstants.BASE_REAL_URL = "";
        RetrofitManager.getInstance().setUpdate(true);
        // likewise the app-wide job filter starts from its defaults, as in a new start of the app
        java.lang.reflect.Constructor<JobListFilter> make = JobListFilter.class.getDeclaredConstructor();
        make.setAccessible(true);
        JobListFilter fresh = make.newInstance();
        for (java.lang.reflect.Field field : JobListFilter.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            field.set(JobListFilter.getInstance(), field.get(fresh));
        }
        System.setProperty("recruit.doc.url", server.getDocUrl());
        NetConstants.DOC_URL = server.getDocUrl();
        return server;
    }

    /**
     * Logs in as a user would: LoginActivity (as MineView opens it) -> 手机号登录 -> phone + password -> 登录, through
     * LoginPre and the server; afterwards the token is in UserInfoCache and the user MMKV. Returns the log-in screen.
     */
    public static Activity login(String phone, String password) throws Exception {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.login).performClick();
        run(100);
        ((TextView) login.findViewById(R.id.login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_pass_code)).setText(password);
        login.findViewById(R.id.login_ok).performClick();
        if (!runUntil(login::isFinishing, 10000)) throw new AssertionError("log-in failed: " + ShadowToast.getTextOfLatestToast());
        return login;
    }

    /** Builds and shows the activity of the manifest's MAIN/LAUNCHER intent. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        ResolveInfo info = found.get(0);
        main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        return start(main);
    }

    /** Builds and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** The activity `from` started next, built and shown; null when it started none. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = nextStarted(from);
        if (next != null) shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /**
     * Peeks the next started activity of this app, dropping framework intents before it (the
     * permission request one has no component).
     */
    public static Intent nextStarted(Activity from) {
        Intent next;
        while ((next = shadowOf(from).peekNextStartedActivity()) != null && next.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Runs the main looper (with real time for background work) until done, at most ms; once done, a little longer, so
     * that answers asked for together with the awaited one land too.
     */
    public static boolean runUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                run(100);
                return true;
            }
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for ms of real time. */
    public static void run(long ms) throws InterruptedException {
        runUntil(() -> false, ms);
    }

    /** What the server serves at an address the app loads (a web page, a video): the body, or the status when not 200. */
    public static String page(String url) throws java.io.IOException {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.code() == 200 ? r.body().string() : String.valueOf(r.code());
        }
    }

    /** Texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Delivers a response as WeChat does (MMessageActV2 to the app's .wxapi entry activity) and shows that screen. */
    public static Activity wechatAnswers(Class<? extends Activity> entry, BaseResp resp) throws Exception {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(entry.getName(), intent.getComponent().getClassName());
        Activity shown = start(intent);
        run(100);
        return shown;
    }
}
