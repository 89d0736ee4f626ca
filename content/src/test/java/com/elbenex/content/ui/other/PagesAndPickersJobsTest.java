/*
 * Drives the app under Robolectric through its H5 pages and its three pickers: the city screen,
 * the province/city dialog and the list dialog. It checks page titles, the URLs the WebView
 * loaded, activity results and the text written back on the calling screen. Each test reaches
 * screens through one ContentApp, and app.follow takes the screen opened from a given one.
 * assertPage and dialog do the shared checks, and find turns dialog's failure into false so that
 * ContentApp.idleUntil can poll on it. cityPicker installs HangzhouGeocoder so that any location
 * fix resolves to 杭州市.
 */
package com.elbenex.content.ui.other;

import static com.elbenex.content.ScreenViews.await;
import static com.elbenex.content.ScreenViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.ScreenViews;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.ui.home.talent.TalentLibraryActivity;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.apply.resource.MineApplyResourceActivity;
import com.elbenex.content.ui.mine.apply.talent.MineApplyTalentActivity;
import com.elbenex.content.ui.other.city.CitySelectActivity;
import com.elbenex.content.utils.city.CitySelectDialog;
import com.elbenex.content.utils.dialog.AppAgreementDialog;
import com.elbenex.content.utils.dialog.list.SimpleListDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * H5 pages opened from their places (the task, work and course module pages are with the task and manage jobs)
 * and the shared pickers (the photo viewers are with the manage jobs).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class PagesAndPickersJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets a ContentApp of
     * its own.
     */
    private final ContentApp app = new ContentApp();

    /**
     * Runs after every test, passed or failed, so the ContentApp is closed even when an assertion
     * throws mid-way.
     */
    @After
    public void tearDown() {
        app.close();
    }

    /** The agreement and privacy pages from settings' about, and the first-run dialog's link, come from this machine. */
    @Test
    public void agreementPages() {
        ContentApp.login("13800000001", "abc123");
        MainActivity main = app.openMain();
        ContentApp.click(main.findViewById(R.id.id_ly_mine));
        ContentApp.click(main.findViewById(R.id.id_ll_setting));
        Activity settings = app.follow(main);
        ContentApp.click(settings.findViewById(R.id.id_ll_about));
        Activity about = app.follow(settings);
        ContentApp.click(about.findViewById(R.id.id_ll_agreement));
        // assertPage expects an H5Activity whose title view shows the given text and whose WebView
        // last loaded the server base plus this path.
        assertPage(app.follow(about), "用户协议", "/doc/cuseragreement.html");
        ContentApp.click(about.findViewById(R.id.id_ll_privacy));
        assertPage(app.follow(about), "隐私政策", "/doc/cprivacypolicy.html");

        // With this flag set to false, the next launch is expected to show AppAgreementDialog on
        // the first MainActivity.
        LoginManager.getInstance().setAppAgreementDialog(false);
        Activity splash = app.launch();
        // The splash asks for storage with request code 97, and granting it lets the splash go on
        // to MainActivity.
        app.answerStoragePermission(splash, 97, true);
        MainActivity first = (MainActivity) app.follow(splash);
        TextView content = dialog(first, AppAgreementDialog.class).getDialog().findViewById(R.id.id_tv_content);
        Spanned text = (Spanned) content.getText();
        // Calls onClick on the first ClickableSpan in the dialog's text rather than tapping a
        // point in it; the test expects that link to open 隐私协议 at /doc/useragreement.html.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        assertPage(app.follow(first), "隐私协议", "/doc/useragreement.html");
    }

    /** A home course opens its own page as 课程详情, a case its detail page by id as 案例详情. */
    @Test
    public void courseAndCasePagesFromHome() {
        MainActivity main = app.openMain();
        // Rows are found by their visible text, so the test does not depend on where the course
        // and the case sit in the home lists.
        tap(main.getWindow().getDecorView(), "新员工入职培训");
        assertPage(app.follow(main), "课程详情", "/h5/#/course.html?id=sm1");
        tap(main.getWindow().getDecorView(), "零售门店服务提升");
        assertPage(app.follow(main), "案例详情", "/h5/#/caseDetail.html?id=c1");
    }

    /** Letters over the groups and the side index, which brings a letter's first city to the top; search by name; the located city; the pick goes back as 99 {str1, str2}. */
    @Test
    @Config(shadows = HangzhouGeocoder.class, qualifiers = "w411dp-h400dp")
    public void cityPicker() {
        // Permission and the GPS provider are ready from the start, but the fix is only delivered
        // later, so the screen first shows 当前：定位中... and then the located city.
        shadowOf(ContentApp.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) ContentApp.app().getSystemService(Context.LOCATION_SERVICE);
        // HangzhouGeocoder ignores the coordinates, so this fix only has to be a valid GPS
        // Location with a time.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TalentLibraryActivity talents = app.start(new Intent(ContentApp.app(), TalentLibraryActivity.class));
        ContentApp.click(talents.findViewById(R.id.id_ll_city));
        CitySelectActivity cities = (CitySelectActivity) app.follow(talents);
        View root = cities.getWindow().getDecorView();
        // 北京市 shows that the city list has loaded, and B is one of the group letters above it.
        await(root, "北京市");
        await(root, "B");
        await(root, "当前：定位中...");
        shadowOf(lm).simulateLocation(fix);
        await(root, "当前：杭州市");

        View bar = cities.findViewById(R.id.id_side_index_bar);
        // The bar is treated as 22 equal letter slots, and 16.5/22 is the middle of slot 16
        // counted from 0, which this index fills with S; for a bar 440 px high, y = 440 × 16.5 /
        // 22 = 330.
        float y = bar.getHeight() * (16.5f / 22);
        // A single ACTION_DOWN at x 5, with down time 0 and meta state 0, is enough for the bar to
        // pick the letter and show the overlay.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView overlay = cities.findViewById(R.id.id_tv_overlay);
        assertEquals("S", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Idling lets the list scroll finish, so child 0 is the S group header followed by 深圳市.
        ContentApp.idle();
        assertEquals(List.of("S", "深圳市"), ContentApp.texts(((ViewGroup) cities.findViewById(R.id.id_rv_city)).getChildAt(0)));
        // 0.5/22 puts the touch in the middle of the first slot.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, bar.getHeight() * (0.5f / 22), 0)); // A: no city, back to the top
        ContentApp.idle();

        ((EditText) cities.findViewById(R.id.id_et_seach)).setText("州");
        // Typing switches to a separate search list; four of the city names contain 州.
        View search = cities.findViewById(R.id.id_rv_city_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) search).getAdapter().getItemCount());
        // While the search list is up, back only hides it, and the activity keeps running.
        cities.onBackPressed();
        assertEquals(View.GONE, search.getVisibility());
        assertFalse(cities.isFinishing());

        // Picking the located city ends the screen with result 99, with the city's code in str1
        // and its name in str2.
        tap(root, "当前：杭州市");
        assertEquals(99, shadowOf(cities).getResultCode());
        assertEquals("330100", shadowOf(cities).getResultIntent().getStringExtra("str1"));
        // The result is handed back to the talent library, whose city label must then read the
        // picked name.
        ScreenViews.finishTo(talents, cities);
        assertEquals("杭州市", ((TextView) talents.findViewById(R.id.id_tv_city)).getText().toString());

        ContentApp.click(talents.findViewById(R.id.id_ll_city));
        CitySelectActivity again = (CitySelectActivity) app.follow(talents);
        ScreenViews.await(again.getWindow().getDecorView(), "北京市"); // the city list has loaded
        ((EditText) again.findViewById(R.id.id_et_seach)).setText("深");
        // The tap is kept inside the search list so that it hits the search row and not the 深圳市
        // entry in the main list.
        tap(again.findViewById(R.id.id_rv_city_search), "深圳市");
        assertEquals("440300", shadowOf(again).getResultIntent().getStringExtra("str1"));
        assertEquals("深圳市", shadowOf(again).getResultIntent().getStringExtra("str2"));
    }

    /** The province/city picker (to the city) and the list picker: the certification's province/city pick; the talent application's role list marks the chosen row. */
    @Test
    public void areaPickerToCityAndListPicker() {
        ContentApp.login("13800000002", "abc123");
        Activity resource = app.start(new Intent(ContentApp.app(), MineApplyResourceActivity.class));
        ContentApp.click(resource.findViewById(R.id.id_ll_city));
        DialogFragment picker = dialog(resource, CitySelectDialog.class);
        tap(picker.getDialog().getWindow().getDecorView(), "广东省");
        tap(picker.getDialog().getWindow().getDecorView(), "深圳市");
        assertEquals("广东省深圳市", ((TextView) resource.findViewById(R.id.id_tv_city)).getText().toString());
        // After the city is picked, the dialog must be closed; getDialog() may be null once the
        // fragment is gone, so both cases count as closed.
        assertTrue(picker.getDialog() == null || !picker.getDialog().isShowing());

        Activity talent = app.start(new Intent(ContentApp.app(), MineApplyTalentActivity.class));
        ContentApp.click(talent.findViewById(R.id.id_ll_job));
        // The list dialog can show up only after a later pass of the main loop, so the test polls
        // find until a showing SimpleListDialog exists.
        ContentApp.idleUntil(() -> find(talent, SimpleListDialog.class));
        tap(dialog(talent, SimpleListDialog.class).getDialog().getWindow().getDecorView(), "培训讲师");
        assertEquals("培训讲师", ((TextView) talent.findViewById(R.id.id_tv_job)).getText().toString());
    }

    /** The list picker, made again after a rotation, closes on a tap. */
    @Test
    public void listPickerAfterRotation() {
        ContentApp.login("13800000002", "abc123");
        Activity talent = app.start(new Intent(ContentApp.app(), MineApplyTalentActivity.class));
        ContentApp.click(talent.findViewById(R.id.id_ll_job));
        assertTrue(ContentApp.idleUntil(() -> find(talent, SimpleListDialog.class)));
        // recreate finishes the old activity instance, and the fragment manager rebuilds the
        // picker on the new one.
        talent.recreate();
        ContentApp.idle();
        // The new instance is taken as the first RESUMED activity, because the talent reference
        // now points at the finished one.
        Activity again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        DialogFragment picker = dialog(again, SimpleListDialog.class);
        tap(picker.getDialog().getWindow().getDecorView(), "培训讲师");
        assertTrue(picker.getDialog() == null || !picker.getDialog().isShowing());
    }

    /** The device's address service: every fix is in 杭州市. */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        /**
         * Returning true tells callers of Geocoder.isPresent() that an address service exists, so
         * they go on to call getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Latitude, longitude and maxResults are all ignored; the result is always one Address in
         * Locale.CHINA whose locality is 杭州市.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            return Collections.singletonList(address);
        }
    }

    /**
     * Returns false instead of failing while no matching dialog is showing yet, so it can serve as
     * an idleUntil condition.
     */
    private static boolean find(Activity activity, Class<? extends DialogFragment> cls) {
        try {
            dialog(activity, cls);
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    /**
     * Fails unless the page is an H5Activity with this title whose WebView last loaded the given
     * path on the server's host.
     */
    private static void assertPage(Activity page, String title, String path) {
        assertTrue(page instanceof H5Activity);
        assertEquals(title, ((TextView) page.findViewById(R.id.id_tv_title)).getText().toString());
        // replace drops each "/service" in the service URL, and the path is appended to what is
        // left; so a service URL ending in /service, with the path /doc/cprivacypolicy.html, is
        // expected to load that same prefix followed by /doc/cprivacypolicy.html.
        String base = ContentApp.server().serviceUrl().replace("/service", "");
        assertEquals(base + path, shadowOf((WebView) page.findViewById(R.id.id_web_view)).getLastLoadedUrl());
    }

    /** The shown dialog fragment of this class. */
    private static DialogFragment dialog(Activity activity, Class<? extends DialogFragment> cls) {
        // Only the activity's top-level support fragments are scanned, not child managers, and the
        // cast needs a FragmentActivity. Matches whose dialog is null or no longer showing are
        // skipped, and the first showing match is returned.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        // The error is an AssertionError so that find can catch it and answer false.
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
