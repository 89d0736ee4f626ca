/*
 * Tests the user's resource list and the add-resource flow under Robolectric. Before each test the
 * user logs in, and the resource list is opened and awaited; its activity and root view are kept
 * in fields for the tests and the counting helper. One test opens a row's photo full screen and
 * then its detail as the user's own, takes the resource down, relists it, and counts the status
 * labels on screen. The other fills the add form step by step and checks the toast for each
 * missing part. It picks an area through the city dialog, adds the site section on its own screen,
 * and checks the saved resource in the list and in its detail.
 */
package com.elbenex.content.ui.mine.manage;

import static com.elbenex.content.ScreenViews.await;
import static com.elbenex.content.ScreenViews.find;
import static com.elbenex.content.ScreenViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.ScreenViews;
import com.elbenex.content.ui.mine.manage.resource.MineResourceActivity;
import com.elbenex.content.ui.mine.manage.resource.add.MineResourceAddActivity;
import com.elbenex.content.ui.mine.manage.resource.add.content.MineResourceAddContentActivity;
import com.elbenex.content.ui.mine.manage.resource.detail.ResourcesDetailActivity;
import com.elbenex.content.ui.other.photo.PhotoViewActivity;
import com.elbenex.content.utils.city.CitySelectDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My resources: the list with its photos and detail, take down and relist, adding one with its area and site section.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ResourceJobsTest {
    private final ContentApp app = new ContentApp();
    /**
     * Set in the setup method and shared by both tests and by count, which reads root.
     */
    private Activity list;
    private View root;

    @Before
    public void openMyResources() {
        ContentApp.login("13800000001", "abc123");
        list = app.start(new Intent(ContentApp.app(), MineResourceActivity.class));
        root = list.getWindow().getDecorView();
        // Waits for a known address so the rows are bound before any test reads them.
        await(root, "浙江省杭州市西湖区龙井路8号");
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** A photo opens full screen; detail opens as mine; take down then relist. */
    @Test
    public void listTakeDownAndRelist() {
        RecyclerView rows = list.findViewById(R.id.id_rv_content);
        // Row 1 is checked by title before its second photo is tapped.
        View row = rows.getChildAt(1);
        assertEquals("西湖研学营地", ((TextView) row.findViewById(R.id.id_tv_title)).getText().toString());
        RecyclerView photos = row.findViewById(R.id.id_rv_picture);
        ContentApp.click(photos.getChildAt(1).findViewById(R.id.id_img));
        Activity photo = app.follow(list);
        assertTrue(photo instanceof PhotoViewActivity);
        // The full-screen URL is the service URL with /service removed, followed by the file path;
        // replace removes every /service occurrence, not only a trailing one.
        assertEquals(ContentApp.server().serviceUrl().replace("/service", "") + "/files/res-rm11-b.png", photo.getIntent().getStringExtra("url"));
        // A tap on the full-screen image finishes that activity.
        ContentApp.click(photo.findViewById(R.id.id_img));
        assertTrue(photo.isFinishing());

        ContentApp.click(row.findViewById(R.id.id_img_detail));
        Activity detail = app.follow(list);
        assertTrue(detail instanceof ResourcesDetailActivity);
        assertEquals("rm11", detail.getIntent().getStringExtra("detailId"));
        // The false default makes a missing isMine extra fail the assertion.
        assertTrue(detail.getIntent().getBooleanExtra("isMine", false));
        await(detail.getWindow().getDecorView(), "浙江省杭州市西湖区龙井路8号");
        await(detail.getWindow().getDecorView(), "已上架");

        // After the take-down no 下架 label is left, and two rows now offer 重新上架: the one just taken
        // down and one that already offered it.
        tap(root, "下架");
        ScreenViews.confirm();
        assertTrue(ContentApp.idleUntil(() -> find(root, "下架") == null && count("重新上架") == 2));
        tap(root, "重新上架");
        ScreenViews.confirm();
        // Relisting one resource drops the count to one, and the relisted resource shows 审核中.
        assertTrue(ContentApp.idleUntil(() -> count("重新上架") == 1));
        await(root, "审核中");
    }

    /**
     * Counts on-screen texts equal to the argument exactly; a longer text that merely contains it
     * is not counted.
     */
    private long count(String text) {
        return ContentApp.texts(root).stream().filter(text::equals).count();
    }

    /** Name, area down to the district, a picture, the site section -> saved, listed, its detail opens. */
    @Test
    public void addResource() throws Exception {
        tap(root, "添加资源");
        MineResourceAddActivity add = (MineResourceAddActivity) app.follow(list);
        ((EditText) add.findViewById(R.id.id_et_name)).setText("千岛湖营地");
        ((EditText) add.findViewById(R.id.id_et_address)).setText("环湖路2号");
        // Confirming with only the name and street is rejected with the general incomplete-info
        // toast.
        ContentApp.click(add.findViewById(R.id.id_tv_confirm));
        assertEquals("请完善您的信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ContentApp.click(add.findViewById(R.id.id_ll_city));
        // The area picker is a dialog fragment, and its window's view is searched for the
        // province, city and district entries.
        View picker = picker(add).getDialog().getWindow().getDecorView();
        tap(picker, "浙江省");
        tap(picker, "杭州市");
        await(picker, "滨江区");
        // The negative button goes back to the city list, which is why 杭州市 is tapped again before
        // the district.
        ContentApp.click(picker.findViewById(R.id.id_btn_negative));
        tap(picker, "杭州市");
        tap(picker, "西湖区");
        // The chosen area is shown as province, city and district joined with no separators.
        assertEquals("浙江省杭州市西湖区", ((TextView) add.findViewById(R.id.id_tv_city)).getText().toString());

        RecyclerView pictures = add.findViewById(R.id.id_rv_advert);
        ScreenViews.pickPhoto(add, pictures.getChildAt(0).findViewById(R.id.id_img_add));
        // One picked picture makes the grid hold two items.
        assertEquals(2, pictures.getAdapter().getItemCount());
        ContentApp.click(add.findViewById(R.id.id_tv_confirm));
        // With the area and a picture filled in, only the site section is missing, hence a
        // different toast.
        assertEquals("请完善场地信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ContentApp.click(add.findViewById(R.id.id_ll_site));
        MineResourceAddContentActivity site = (MineResourceAddContentActivity) app.follow(add);
        ((EditText) site.findViewById(R.id.id_et_desc)).setText("湖边草坪可容纳100人");
        RecyclerView sitePictures = site.findViewById(R.id.id_rv_picture);
        ScreenViews.pickPhoto(site, sitePictures.getChildAt(0).findViewById(R.id.id_img_add));
        ContentApp.click(site.findViewById(R.id.id_tv_right));
        // The site screen's right button saves the section and returns to the add form.
        ScreenViews.finishTo(add, site);

        ContentApp.click(add.findViewById(R.id.id_tv_confirm));
        ScreenViews.finishTo(list, add);
        await(root, "千岛湖营地");
        // The list line joins the chosen area and the typed street address.
        await(root, "浙江省杭州市西湖区环湖路2号");
        RecyclerView rows = list.findViewById(R.id.id_rv_content);
        // The new resource is listed first, and its detail shows the name, the site description
        // and the pending status.
        ContentApp.click(rows.getChildAt(0).findViewById(R.id.id_img_detail));
        Activity detail = app.follow(list);
        await(detail.getWindow().getDecorView(), "千岛湖营地");
        await(detail.getWindow().getDecorView(), "湖边草坪可容纳100人");
        await(detail.getWindow().getDecorView(), "审核中");
    }

    /**
     * Returns the first CitySelectDialog attached to the activity, showing or not, and fails the
     * test when none is attached.
     */
    private static CitySelectDialog picker(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CitySelectDialog) {
                return (CitySelectDialog) f;
            }
        }
        throw new AssertionError("no area picker");
    }
}
