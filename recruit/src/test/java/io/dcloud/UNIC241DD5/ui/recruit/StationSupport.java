package io.dcloud.UNIC241DD5.ui.recruit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.login.LoginActivity;
import io.dcloud.UNIC241DD5.ui.recruit.station.StationActivity;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import server.RecruitServer;

/** Recruiter-side test steps: log-in through the app's log-in screen, the station host, user actions. */
final class StationSupport {

    static final String PHONE = "13800000001";

    private StationSupport() {
    }

    /** Logs in with password on the app's phone log-in screen; type 0 = recruiter side (what the switch stores). */
    static void login(String phone, int type) throws Exception {
        Activity login = RecruitTestSupport.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.login).performClick();
        RecruitTestSupport.run(50);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pass_code)).setText("abc12345");
        login.findViewById(R.id.login_ok).performClick();
        assertTrue("logged in", RecruitTestSupport.runUntil(login::isFinishing, 5000));
        MMKVUtils.getUser().putInt("type", type);
    }

    /** The launcher (consent given earlier) through the splash to the main screen. */
    static Activity main() throws Exception {
        MMKVUtils.getDef().putBoolean("agree", true);
        Activity splash = RecruitTestSupport.launch();
        assertTrue(RecruitTestSupport.runUntil(() -> RecruitTestSupport.nextStarted(splash) != null, 3000));
        return follow(splash);
    }

    /** Bottom tab 1..4 of the main screen; its page's root view. */
    static View tab(Activity main, int n) throws Exception {
        int[] ids = {R.id.cl_b1, R.id.cl_b2, R.id.cl_b3, R.id.cl_b4};
        String[] tags = {"homeFrag", "studyFrag", "messageFrag", "mineFrag"};
        main.findViewById(ids[n - 1]).performClick();
        RecruitTestSupport.run(500);
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tags[n - 1]).getView();
    }

    /** StationActivity with the extras its callers pass. */
    static Activity station(int fragType, String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivity.class);
        if (fragType >= 0) intent.putExtra("fragType", fragType).putExtra("id", id);
        Activity a = RecruitTestSupport.start(intent);
        RecruitTestSupport.run(300);
        return a;
    }

    private static final java.util.Map<Activity, ActivityController<? extends Activity>> SHOWN = new java.util.WeakHashMap<>();

    /** The activity `from` started, shown over `from` (which stops, as on a device). */
    @SuppressWarnings("unchecked")
    static Activity follow(Activity from) throws Exception {
        Intent next = RecruitTestSupport.nextStarted(from);
        assertTrue("started an activity", next != null);
        shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> c = org.robolectric.Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        SHOWN.put(c.get(), c);
        if (SHOWN.containsKey(from)) SHOWN.get(from).pause().stop();
        RecruitTestSupport.run(300);
        return c.get();
    }

    /** The activity on top finished: `back` comes to the front again. */
    static void backTo(Activity back) throws Exception {
        SHOWN.get(back).restart().start().resume().postResume();
        RecruitTestSupport.run(500);
    }

    /** A job's details as a seeker opens them (startStationActivityPreView(id, 2, 3, storeId)). */
    static Activity preview(String id, String storeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivity.class)
                .putExtra("fragType", 2).putExtra("id", id).putExtra("jobType", 3).putExtra("storeId", storeId);
        Activity a = RecruitTestSupport.start(intent);
        RecruitTestSupport.run(300);
        return a;
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) find(a, id)).getText().toString();
    }

    /** Lays every list under root out tall, so rows below the screen's fold exist as views (the user scrolls). */
    static void unfold(View root) {
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) unfold(((android.view.ViewGroup) root).getChildAt(i));
        }
    }

    /** Waits until the page under root (lists laid out) shows the text. */
    static boolean shows(View root, String text) throws InterruptedException {
        return RecruitTestSupport.runUntil(() -> {
            unfold(root);
            return RecruitTestSupport.texts(root).contains(text);
        }, 3000);
    }

    /** Taps the shown view with that text: the nearest clickable one holding it, as a finger would. */
    static void clickText(View root, String text) throws Exception {
        View v = withText(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertTrue("clickable " + text, v != null);
        v.performClick();
        RecruitTestSupport.run(150);
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Fragment top(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fl_activity_base);
    }

    /** Waits for the shown page to be of the given class. */
    static Fragment await(Activity a, Class<? extends Fragment> cls) throws Exception {
        assertTrue("page " + cls.getSimpleName(), RecruitTestSupport.runUntil(() -> cls.isInstance(top(a))
                && top(a).getView() != null, 5000));
        RecruitTestSupport.run(200);
        return top(a);
    }

    static void click(Activity a, int id) throws Exception {
        View v = find(a, id);
        assertTrue("view " + a.getResources().getResourceEntryName(id), v != null);
        v.performClick();
        RecruitTestSupport.run(150);
    }

    /** The view in the shown page (or in a shown dialog) with that id. */
    static View find(Activity a, int id) {
        Fragment f = top(a);
        View v = f != null && f.getView() != null ? f.getView().findViewById(id) : null;
        if (v == null) v = inDialogs(((FragmentActivity) a).getSupportFragmentManager().getFragments(), id);
        return v != null ? v : a.findViewById(id);
    }

    private static View inDialogs(List<Fragment> fragments, int id) {
        for (Fragment f : fragments) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                View v = ((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(id);
                if (v != null) return v;
            }
            View v = inDialogs(f.getChildFragmentManager().getFragments(), id);
            if (v != null) return v;
        }
        return null;
    }

    static void type(Activity a, int id, String text) throws Exception {
        ((EditText) find(a, id)).setText(text);
        RecruitTestSupport.run(50);
    }

    /** Taps row i of the list with that id once it has rows. */
    static void row(Activity a, int listId, int i) throws Exception {
        assertTrue("rows in " + a.getResources().getResourceEntryName(listId), RecruitTestSupport.runUntil(() -> {
            RecyclerView rv = (RecyclerView) find(a, listId);
            if (rv == null || ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() <= i) return false;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(i) != null;
        }, 5000));
        ((RecyclerView) find(a, listId)).findViewHolderForAdapterPosition(i).itemView.performClick();
        RecruitTestSupport.run(150);
    }

    /** The user picks a picture in the gallery the app opened (compressed, as the app asks) (PictureSelector hands it to the app's callback). */
    static File pickPicture() throws Exception {
        File file = File.createTempFile("cover", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        media.setCompressed(true); // the app asks for compressed pictures
        media.setCompressPath(file.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        RecruitTestSupport.run(100);
        return file;
    }

    /** The device's last fix (the map's input tips place their tip there). */
    static void deviceAt(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** The code the server sent to the phone (as the user reads it off the SMS). */
    static String smsCode(RecruitServer server, String phone) {
        synchronized (server.store) {
            for (com.google.gson.JsonElement e : server.store.table("sms")) {
                JsonObject o = e.getAsJsonObject();
                if (phone.equals(o.get("phone").getAsString())) return o.get("code").getAsString();
            }
        }
        return null;
    }

    static JsonObject row(RecruitServer server, String table, String id) {
        synchronized (server.store) {
            for (com.google.gson.JsonElement e : server.store.table(table)) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }
}
