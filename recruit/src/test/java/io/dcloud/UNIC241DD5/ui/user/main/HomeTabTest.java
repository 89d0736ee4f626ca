/*
 * Checks the user-side home tab under Robolectric against a RecruitServer started fresh for each
 * test, opening the main screen and reading rows, taps and started intents through the Tabs
 * helpers. Location is tested twice. With permissions granted, GPS enabled and a shadowed
 * Geocoder, a simulated fix sets the city, the stored coordinates and the task distances. When the
 * permission request is answered as denied, the tab shows its failure text. Other tests tap
 * banners, the nav grid, the search area, feed items and section "更多" links, comparing the started
 * activity and its extras, and the feed test edits the server store between pull-to-refresh calls.
 */
package io.dcloud.UNIC241DD5.ui.user.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.configs.SubConfigs;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;
import io.dcloud.UNIC241DD5.model.user.JobModel;
import io.dcloud.UNIC241DD5.ui.recruit.station.StationActivity;
import io.dcloud.UNIC241DD5.ui.user.home.HomeActivity;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.CourseDetailsV2Activity;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.HomeAdp;
import io.dcloud.UNIC241DD5.ui.user.mine.MineActivity;
import io.dcloud.UNIC241DD5.utils.JobListFilter;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import server.RecruitServer;

/** The home tab of the user side. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * A new server is made for each test, and tests reach into its store tables to add, rename or
     * clear rows the app will fetch next.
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

    /** The device's geocoder: the city of any point is 厦门市. */
    @Implements(Geocoder.class)
    public static class XiamenGeocoder {
        /**
         * Reporting the geocoder as present lets reverse geocoding run on the test JVM.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and max and returns one Address whose locality is 厦门市, so any
         * fix resolves to that city.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address city = new Address(Locale.CHINA);
            city.setLocality("厦门市");
            return Collections.singletonList(city);
        }
    }

    @Test
    @Config(shadows = XiamenGeocoder.class)
    public void locatesMeWithPermissionAndTheDevicesFix() throws Exception {
        // These permissions are granted before the main screen opens, so the permission checks
        // pass when the home tab opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider must be enabled for the simulated fix below to come through it.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity main = Tabs.openMain();
        View home = Tabs.tab(main, 1);
        RecyclerView feed = home.findViewById(R.id.rv_sub);
        // Waits for ten feed rows. With no fix yet, task rows show the unknown-distance text.
        Tabs.awaitRows(feed, 10);
        assertTrue(Tabs.rowTexts(feed).contains("未知距离"));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(118.1);
        fix.setLatitude(24.48);
        fix.setTime(System.currentTimeMillis());
        // Hands the fix to any listeners on the GPS provider. settle then lets the geocoding and
        // the feed reload run.
        shadowOf(lm).simulateLocation(fix);
        Tabs.settle();
        assertEquals("厦门市", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("厦门市", MMKVUtils.getDef().getString("city", ""));
        // Coordinates are stored as "longitude,latitude", 118.1 then 24.48, both in MMKV and in
        // JobListFilter.
        assertEquals("118.1,24.48", MMKVUtils.getDef().getString("location", ""));
        assertEquals("118.1,24.48", JobListFilter.getInstance().getLocationCoordinates());
        // the feed reloads for the new place: task rows show their distance from it
        String rows = Tabs.rowTexts(feed);
        // After the reload, a task row shows its distance from the fix, 2.2km, before the address,
        // and no row keeps the unknown-distance text.
        assertTrue(rows, rows.contains("2.2km  |  线上") && !rows.contains("未知距离"));
    }

    @Test
    public void deniedLocatingThenBannersOpenTheirLinks() throws Exception {
        // No permissions are granted here, so opening the home tab leaves a permission request to
        // answer.
        Activity main = Tabs.openMain();
        View home = Tabs.tab(main, 1);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Builds one denied result per requested permission and returns them with the same request
        // code.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        Tabs.settle();
        assertEquals("定位失败", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());

        Banner<?, ?> banner = home.findViewById(R.id.banner_home);
        // Four seeded banners; getRealCount counts the banner data, not the pager's pages.
        assertEquals(4, banner.getRealCount());
        // ViewPager2 holds its pages in an internal RecyclerView, its first child, so taps go
        // through tapRow on that view.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // seeded banners of position 1: H5 page, course, job, collection
        Object[][] expected = {
                {MineActivity.class, "fragType", 6, "title", "暑期兼职季", "url", "https://cdn.company.example/summer.html"},
                {HomeActivity.class, "fragType", 2, "id", "c1", "courseType", 1},
                {StationActivity.class, "fragType", 2, "id", "j1", "jobType", 3, "storeId", ""},
                {HomeActivity.class, "fragType", 2, "id", "col1", "courseType", 4}};
        for (int i = 0; i < expected.length; i++) {
            // In this looping banner, real banner i is at pager position i + 1. It is shown there
            // without animation, then tapped at the same position.
            banner.setCurrentItem(i + 1, false);
            Tabs.tapRow(pages, i + 1);
            // Drops the class from the row, leaving the alternating key and value pairs that
            // opened checks as extras.
            Object[] extras = Arrays.copyOfRange(expected[i], 1, expected[i].length);
            Tabs.opened(main, (Class<?>) expected[i][0], extras);
        }
    }

    @Test
    public void navGridAndSearchOpenTheirScreens() throws Exception {
        Activity main = Tabs.openMain();
        View home = Tabs.tab(main, 1);
        RecyclerView nav = home.findViewById(R.id.rv_nav);
        // Four nav entries, and each tap is checked against the intent it starts before the next
        // tap.
        Tabs.awaitRows(nav, 4);
        Tabs.tapRow(nav, 0);
        Tabs.opened(main, HomeActivity.class, "fragType", 6);
        Tabs.tapRow(nav, 1);
        Tabs.opened(main, HomeActivity.class, "fragType", 3, "title", SubConfigs.getName(5));
        // The second entry also stores level-1 category "5" in the shared JobListFilter.
        assertEquals("5", JobListFilter.getInstance().getLevel1CategoryId());
        Tabs.tapRow(nav, 2);
        Tabs.opened(main, HomeActivity.class, "fragType", 4);
        Tabs.tapRow(nav, 3);
        // The fourth entry starts HomeActivity with no extras at all.
        assertTrue(Tabs.opened(main, HomeActivity.class).getExtras() == null);
        // The search area is the top background view, and tapping it opens the search page with
        // searchType 0.
        home.findViewById(R.id.top_bg).performClick();
        Tabs.opened(main, HomeActivity.class, "fragType", 5, "searchType", 0);
    }

    @Test
    public void feedShowsItsSectionsAndRefreshes() throws Exception {
        // A city and location stored before the screen opens let task rows show a distance from
        // the first load.
        MMKVUtils.getDef().putString("city", "厦门市");
        MMKVUtils.getDef().putString("location", "118.1,24.48");
        Activity main = Tabs.openMain();
        View home = Tabs.tab(main, 1);
        RecyclerView feed = home.findViewById(R.id.rv_sub);
        Tabs.awaitRows(feed, 10);
        String all = Tabs.rowTexts(feed);
        for (String shown : new String[]{"视频课程", "零基础学 Excel", "教育兼职", "初中数学家教", "80元", "/时",
                "任务大厅", "职业培训", "职场新人必修", "成功案例", "大二学生暑期家教月入三千"}) {
            assertTrue(shown + " in " + all, all.contains(shown));
        }
        // task rows: distance from the stored location before the address
        assertTrue(all, all.matches(".*\\d+\\.\\dkm  \\|  .*"));

        // pull to refresh shows what the server holds now
        JsonObject newCase = new JsonObject();
        newCase.addProperty("id", "k9");
        newCase.addProperty("title", "应届生三个月转正");
        newCase.addProperty("caseCoverUrl", "");
        // This case is added straight to the server store and is expected in the feed after the
        // pull to refresh.
        server.store.table("cases").add(newCase);
        SwipeRefreshLayout srl = home.findViewById(R.id.srl_sub);
        Tabs.refresh(srl);
        assertTrue(Tabs.rowTexts(feed).contains("应届生三个月转正"));
        // The refresh indicator must have stopped once the reload is done.
        assertTrue(!srl.isRefreshing());

        // the feed does not hang on the banners: with none left, a renamed case still shows
        server.store.table("banners").asList().clear();
        newCase.addProperty("title", "实习转正经验分享");
        Tabs.refresh(srl);
        assertTrue(Tabs.rowTexts(feed).contains("实习转正经验分享"));
    }

    @Test
    public void feedItemsAndMoreLinksOpenTheirScreens() throws Exception {
        Activity main = Tabs.openMain();
        RecyclerView feed = Tabs.tab(main, 1).findViewById(R.id.rv_sub);
        Tabs.awaitRows(feed, 10);
        HomeAdp adp = (HomeAdp) feed.getAdapter();
        // A TreeSet keeps the seen item types sorted, so its string form can be compared at the
        // end.
        Set<Integer> seen = new TreeSet<>();
        for (int i = 0; i < adp.getItemCount(); i++) {
            Tabs.rowTexts(feed);
            seen.add(adp.getData().get(i).getItemType());
            // findViewHolderForAdapterPosition returns null for a position with no bound holder,
            // and the test would then end with an exception.
            View row = feed.findViewHolderForAdapterPosition(i).itemView;
            switch (adp.getData().get(i).getItemType()) {
                case 5: // section header "更多": 5 courses, 1 education, 2 tasks, 3 collections, 4 cases (none)
                    row.findViewById(R.id.tv_home_more).performClick();
                    // A header's data is its section's MenuSetting, whose id selects the expected
                    // target listed beside case 5.
                    int id = ((MenuSetting) adp.getData().get(i).getData()).getId();
                    if (id == 5) Tabs.opened(main, HomeActivity.class, "fragType", 6);
                    if (id == 1) Tabs.opened(main, HomeActivity.class, "fragType", 3, "title", SubConfigs.getName(5));
                    if (id == 2) Tabs.opened(main, HomeActivity.class, "fragType", 4);
                    if (id == 3) assertTrue(Tabs.opened(main, HomeActivity.class).getExtras() == null);
                    // The cases section's more link starts no activity.
                    if (id == 4) assertTrue(RecruitTestSupport.nextStarted(main) == null);
                    break;
                case 7: // course grid
                    // In the course grid, the second cell is course y2, which opens in
                    // CourseDetailsV2Activity.
                    Tabs.tapRow(row.findViewById(R.id.item_rv), 1);
                    Tabs.opened(main, CourseDetailsV2Activity.class, "id", "y2");
                    break;
                case 1: // education job
                case 2: // task job
                    row.performClick();
                    // Job rows carry their own JobModel, so the expected id and storeId come from
                    // the row's data.
                    JobModel job = (JobModel) adp.getData().get(i).getData();
                    Tabs.opened(main, StationActivity.class, "fragType", 2, "id", job.getId(), "jobType", 3, "storeId", job.getStoreId());
                    break;
                case 3: // collections grid
                    // The first collection cell opens collection col1 in HomeActivity with
                    // courseType 4.
                    Tabs.tapRow(row.findViewById(R.id.item_rv), 0);
                    Tabs.opened(main, HomeActivity.class, "fragType", 2, "id", "col1", "courseType", 4);
                    break;
            }
        }
        // All six types must occur; type 4 has no case above and is only counted.
        assertEquals("[1, 2, 3, 4, 5, 7]", seen.toString());
    }
}
