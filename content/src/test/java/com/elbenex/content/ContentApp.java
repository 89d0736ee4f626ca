package com.elbenex.content;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elbenex.content.common.MyApp;
import com.elbenex.content.modulesystem.bean.LoginBean;
import com.elbenex.content.modulesystem.bean.UserInfoBean;
import com.elbenex.content.modulesystem.http.response.HttpResponse;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.ContentServer;

/**
 * Test helper: the content app against its backend replacement (one address per test JVM, set as
 * content.service.url / content.h5.url before the app reads them; the server is reset before each test, so
 * each starts from the seeded state). Starts activities as the
 * app starts them and closes them all in close().
 */
public final class ContentApp {
    private static ContentServer server;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public ContentApp() {
        synchronized (ContentApp.class) {
            if (server != null) {
                server.reset();
            }
        }
        server();
    }

    public static synchronized ContentServer server() {
        if (server == null) {
            server = new ContentServer().start();
            System.setProperty("content.service.url", server.serviceUrl());
            System.setProperty("content.h5.url", server.h5Url());
            System.setProperty("content.doc.url", "http://127.0.0.1:" + server.getPort() + "/doc");
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's MAIN/LAUNCHER activity, started. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        main.setClassName(app(), found.get(0).activityInfo.name);
        return start(main);
    }

    /** From the launcher to MainActivity as a user gets there: storage allowed, agreement agreed when asked. */
    public com.elbenex.content.ui.main.MainActivity openMain() {
        Activity splash = launch();
        answerStoragePermission(splash, 97, true);
        Activity main = follow(splash);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                click(((DialogFragment) f).getDialog().findViewById(R.id.id_tv_positive));
            }
        }
        return (com.elbenex.content.ui.main.MainActivity) main;
    }

    /** A tap on the view. */
    public static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("not clickable: " + view);
        }
        idle();
    }

    /** Starts the activity the intent names (create, start, resume, visible). */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that {@code from} started last, started in turn; null when it started none. */
    public Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            // an intent for another app (dialer, picker...): nothing of this app to start
            System.out.println("started outside the app: " + next);
            next = shadowOf(from).getNextStartedActivity();
        }
        return next == null ? null : start(next);
    }

    /** Answers the storage permission request as the user would. */
    public void answerStoragePermission(Activity activity, int requestCode, boolean grant) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (grant) {
            shadowOf(app()).grantPermissions(permissions);
        } else {
            shadowOf(app()).denyPermissions(permissions);
        }
        activity.onRequestPermissionsResult(requestCode, permissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run on by this long (delayed tasks run). */
    public static void wait(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the main looper until the condition holds (requests answer on other threads); false after about 10 s of
     * real time (counted in steps: the sandbox's clock is the app's, not the wall's).
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        for (int step = 0; step < 500; step++) {
            idle();
            if (condition.getAsBoolean()) {
                // a little longer, so that answers asked for together with the awaited one land too
                for (int settle = 0; settle < 5 && !Thread.currentThread().isInterrupted(); settle++) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    idle();
                }
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The texts of the visible text views under the root, in layout order. */
    public static List<String> texts(View root) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return Collections.emptyList();
        }
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            CharSequence text = ((TextView) root).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** Logs in through the server's log-in and user_current answers and stores them as the app does. */
    public static void login(String username, String password) {
        try {
            OkHttpClient client = new OkHttpClient();
            String body = new Gson().toJson(java.util.Map.of("username", username, "password", password));
            Request login = new Request.Builder().url(server().serviceUrl() + "/api-uaa/oauth/user/token")
                    .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
            HttpResponse<LoginBean> token;
            try (Response r = client.newCall(login).execute()) {
                token = new Gson().fromJson(r.body().string(), new TypeToken<HttpResponse<LoginBean>>() {
                }.getType());
            }
            LoginManager.getInstance().initLoginData(token.data);
            Request current = new Request.Builder().url(server().serviceUrl() + "/api-user/users/current")
                    .header("Authorization", token.data.getAccess_token()).build();
            try (Response r = client.newCall(current).execute()) {
                HttpResponse<UserInfoBean> user = new Gson().fromJson(r.body().string(), new TypeToken<HttpResponse<UserInfoBean>>() {
                }.getType());
                LoginManager.getInstance().initUserInfo(user.data);
            }
            MyApp.getInstance().initLoginData();
            MyApp.getInstance().initUserInfo();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the started activities, newest first. */
    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = controllers.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        controllers.clear();
        idle();
    }
}
