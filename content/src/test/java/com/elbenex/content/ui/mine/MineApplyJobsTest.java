/*
 * Drives the talent-application and resource-certification screens end to end under Robolectric,
 * against the server state that the other mine tests also read. Each test logs in and fills a form
 * through its views. It clicks confirm again and again, so each missing or invalid field raises
 * its own toast in turn. It then reads the submitted record back out of the server state with
 * record and uid. The status tests write a review outcome straight into that state and check that
 * the info pages and the re-edit flow follow it.
 */
package com.elbenex.content.ui.mine;

import static com.elbenex.content.ContentApp.click;
import static com.elbenex.content.ContentApp.idleUntil;
import static com.elbenex.content.ContentApp.texts;
import static com.elbenex.content.ui.mine.MineAccountJobsTest.newAccount;
import static com.elbenex.content.ui.mine.MineAccountJobsTest.toast;
import static com.elbenex.content.ui.mine.MineAccountJobsTest.type;
import static com.elbenex.content.ui.mine.MineAccountJobsTest.withText;
import static com.elbenex.content.ui.mine.MineSettingJobsTest.dialog;
import static com.elbenex.content.ui.mine.MineSettingJobsTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.apply.resource.MineApplyResourceActivity;
import com.elbenex.content.ui.mine.apply.resource.info.MineApplyResourceInfoActivity;
import com.elbenex.content.ui.mine.apply.talent.MineApplyTalentActivity;
import com.elbenex.content.ui.mine.apply.talent.info.MineApplyTalentInfoActivity;
import com.elbenex.content.ui.mine.apply.talent.survey.ApplyTalentSurveyActivity;
import com.elbenex.content.utils.city.CitySelectDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Talent and resource applications.
 */
@RunWith(RobolectricTestRunner.class)
public class MineApplyJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own harness, which tearDown
     * closes.
     */
    private final ContentApp app = new ContentApp();

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Reads a view's current text as a String; the id must name a TextView or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The province/city picker shown under the tag answers this city. */
    static void pickCity(Activity activity, String tag, String province, String city, String provinceId, String cityId) throws Exception {
        // The picker must already be showing under the tag, so the click that opens it has to come
        // first.
        CitySelectDialog picker = (CitySelectDialog) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        // Instead of tapping through the province and city wheels, this reads the private listener
        // by reflection and calls its completion callback directly, with empty district name and
        // id.
        java.lang.reflect.Field listener = CitySelectDialog.class.getDeclaredField("mOnClickListener");
        listener.setAccessible(true);
        ((CitySelectDialog.OnClickListener) listener.get(picker)).OnSelectComplete(province, city, "", provinceId, cityId, "");
        // The picker is dismissed after the callback, then the looper is idled so pending UI work
        // runs before the next step.
        picker.dismiss();
        ContentApp.idle();
    }

    /** Adds a picture through the add slot: storage allowed, a PNG picked in the album. */
    static void pickPhoto(Activity activity) throws Exception {
        // Storage permission is granted first so the add click can go on to the album picker.
        shadowOf(ContentApp.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewGroup grid = activity.findViewById(R.id.id_rv_picture);
        // The add slot is the grid's last child, after any pictures already added.
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.id_img_add));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 120x80 PNG on disk backs the returned URI, so the picked image can be decoded.
        File png = File.createTempFile("licence", ".png");
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff44aa66);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the pick result as the album would, with a file URI to the temp PNG.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Picks the row with the text in the list dialog shown under the tag. */
    private static void pickFromList(Activity activity, String tag, String text) {
        // The list can fill after a load, so it waits for both the fragment and the row before
        // clicking; assertTrue fails the test if idleUntil gives up.
        assertTrue(idleUntil(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null
                && withText(dialog(activity, tag), text) != null));
        click(withText(dialog(activity, tag), text));
    }

    /**
     * The phone serves as the user name in the state, and the uid sits under info.
     */
    private static String uid(String phone) {
        synchronized (state()) {
            return state().userByName(phone).getAsJsonObject("info").get("uid").getAsString();
        }
    }

    /**
     * Returns the first row of the named array whose userId matches; if none matches it throws
     * AssertionError, so a missing submission fails at the lookup.
     */
    private static JsonObject record(String table, String userId) {
        synchronized (state()) {
            for (com.google.gson.JsonElement e : state().mine.getAsJsonArray(table)) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no " + table + " of " + userId);
    }

    /** From the launcher: the talent application (checks, pickers, description, picture, terms), then the survey. */
    @Test
    public void talentApplicationAndSurvey() throws Exception {
        // A fresh account has no earlier application, and its default nickname ends in the phone's
        // last four digits, as the check below expects.
        newAccount("13900000013", "abc123");
        ContentApp.login("13900000013", "abc123");
        MainActivity main = app.openMain();
        click(main.findViewById(R.id.id_ly_mine));
        View page = MineAccountJobsTest.mine(main);
        assertTrue(idleUntil(() -> texts(page).contains("用户0013")));
        click(page.findViewById(R.id.id_ll_apply_talent));
        Activity apply = app.follow(main);
        assertTrue(apply instanceof MineApplyTalentActivity);
        assertTrue(text(apply, R.id.id_tv_agreement).startsWith("人才库入驻协议"));
        // With an empty form the first confirm is refused as incomplete. Each later confirm below
        // is refused for the next problem in turn (email, picture, agreement) until all of them
        // pass.
        click(apply.findViewById(R.id.id_btn_confirm));
        assertTrue(toast("请完善您的信息"));

        type(apply, R.id.id_et_realname, "吴芳");
        click(apply.findViewById(R.id.id_ll_city));
        pickCity(apply, "MineApplyTalentActivity", "浙江省", "温州市", "330000", "330300");
        type(apply, R.id.id_et_company, "滨江实验学校");
        click(apply.findViewById(R.id.id_ll_job));
        pickFromList(apply, "MineApplyTalentActivity", "培训讲师");
        click(apply.findViewById(R.id.id_ll_education));
        pickFromList(apply, "MineApplyTalentActivity", "硕士");
        type(apply, R.id.id_et_expert, "研学旅行");
        click(apply.findViewById(R.id.id_ll_desc));
        // The description is typed in a dialog shown under the activity's tag; the counter reads
        // 10/200 because the text has ten characters.
        View desc = dialog(apply, "MineApplyTalentActivity");
        ((TextView) desc.findViewById(R.id.id_et)).setText("八年研学课程带队经验");
        assertEquals("10/200字", ((TextView) desc.findViewById(R.id.id_tv_limit)).getText().toString());
        click(desc.findViewById(R.id.id_btn_positive));
        type(apply, R.id.id_et_phone, "13900000013");
        // An address with no domain is typed so that the email check fires before the picture
        // check.
        type(apply, R.id.id_et_email, "wufang@");
        click(apply.findViewById(R.id.id_btn_confirm));
        assertTrue(toast("请输入正确的邮箱"));
        type(apply, R.id.id_et_email, "wufang@example.com");
        click(apply.findViewById(R.id.id_btn_confirm));
        assertTrue(toast("请选择图片"));
        pickPhoto(apply);
        click(apply.findViewById(R.id.id_btn_confirm));
        assertTrue(toast("请阅读并接受协议"));
        click(apply.findViewById(R.id.id_ll_checked));
        click(apply.findViewById(R.id.id_btn_confirm));
        assertTrue(toast("提交审核成功"));
        assertTrue(apply.isFinishing());
        // The submission lands in the userProvides table under the new user's uid.
        JsonObject p = record("userProvides", uid("13900000013"));
        // Values as stored: city 330300 from pickCity, role r2 for the chosen job, education 3 for
        // the chosen degree, and status 1 for a pending review.
        assertEquals("[吴芳, 330300, r2, 3, 八年研学课程带队经验, 1]", java.util.Arrays.asList(p.get("realName").getAsString(), p.get("cityId").getAsString(),
                p.get("identityRoleId").getAsString(), p.get("educationalBackground").getAsString(), p.get("des").getAsString(),
                p.get("recordStatus").getAsString()).toString());
        assertTrue(p.get("relevantCertificatesUrl").getAsString().contains("/files/up/"));

        // After submitting, the application screen starts the survey, which is picked up here from
        // apply.
        Activity survey = app.follow(apply);
        assertTrue(survey instanceof ApplyTalentSurveyActivity);
        // Both execution choices come from one list, so they are stored joined by a comma under
        // one category key, as the expected JSON shows.
        click(withText(survey.findViewById(R.id.id_rv_design), "基于资源点的教案设计"));
        click(withText(survey.findViewById(R.id.id_rv_execute), "线下执行：线下带团+课程讲解"));
        click(withText(survey.findViewById(R.id.id_rv_execute), "线下执行：主题讲座/课题设计"));
        click(survey.findViewById(R.id.id_btn_confirm));
        assertTrue(idleUntil(survey::isFinishing));
        assertEquals("[{\"课程设计\":\"基于资源点的教案设计\"},{\"课程执行\":\"线下执行：线下带团+课程讲解,线下执行：主题讲座/课题设计\"}]",
                record("userProvides", p.get("userId").getAsString()).get("survey").toString());
        // the survey's confirm posts no refresh: the user pulls the page down
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                ((MineFragment) f).onRefresh();
            }
        }
        assertTrue(idleUntil(() -> texts(page).contains("等待审核")));
        // After the reload the same entry opens the info page instead of the blank form.
        click(page.findViewById(R.id.id_ll_apply_talent));
        Activity info = app.follow(main);
        assertTrue(info instanceof MineApplyTalentInfoActivity);
        // The info page joins the province and city names into one text.
        assertTrue(idleUntil(() -> texts(info.getWindow().getDecorView()).containsAll(java.util.List.of("吴芳", "浙江省温州市"))));
    }

    /** My talent application's status; the agreement; a failed one is edited and sent again. */
    @Test
    public void talentApplicationStatus() {
        // Seeded user u8, whose talent application is already approved.
        ContentApp.login("13800000008", "abc123");
        Activity info = app.start(new Intent(ContentApp.app(), MineApplyTalentInfoActivity.class));
        assertTrue(idleUntil(() -> "恭喜您！已通过审核。".equals(text(info, R.id.id_tv_status))));
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(java.util.List.of("周红", "四川省成都市", "培训讲师", "硕士", "安全培训")));
        click(info.findViewById(R.id.id_tv_agreement));
        View agreement = dialog(info, "MineApplyTalentInfoActivity");
        assertTrue(((TextView) agreement.findViewById(R.id.id_tv_agreement)).getText().toString().contains("八、本协议自申请人勾选同意并提交申请时生效。"));
        click(agreement.findViewById(R.id.id_btn_positive));
        // The agreement dialog's positive button removes its fragment, so the lookup under the tag
        // returns null.
        assertEquals(null, ((FragmentActivity) info).getSupportFragmentManager().findFragmentByTag("MineApplyTalentInfoActivity"));

        // A rejected review is simulated by writing status 3 and a reason straight into the seeded
        // record before the page opens again.
        synchronized (state()) {
            record("userProvides", "u8").addProperty("recordStatus", 3);
            record("userProvides", "u8").addProperty("reason", "证书不清晰");
        }
        Activity failed = app.start(new Intent(ContentApp.app(), MineApplyTalentInfoActivity.class));
        assertTrue(idleUntil(() -> "原因：证书不清晰".equals(text(failed, R.id.id_tv_reason))));
        // Re-edit finishes the info page and opens the form titled for editing, filled from the
        // record.
        click(failed.findViewById(R.id.id_btn_re_confirm));
        Activity edit = app.follow(failed);
        assertTrue(failed.isFinishing());
        assertEquals("重新编辑", text(edit, R.id.id_tv_title));
        assertEquals("周红", text(edit, R.id.id_et_realname));
        // The agreement box must be checked again, even on a re-edit.
        click(edit.findViewById(R.id.id_ll_checked));
        click(edit.findViewById(R.id.id_btn_confirm));
        assertTrue(toast("提交审核成功"));
        // Unlike a first application, the resubmission starts no survey.
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        // The server puts the record back to status 1, pending.
        assertEquals(1, record("userProvides", "u8").get("recordStatus").getAsInt());
    }

    /** Resource certification; its status; a failed one is edited and sent again. */
    @Test
    public void resourceCertification() throws Exception {
        newAccount("13900000014", "abc123");
        ContentApp.login("13900000014", "abc123");
        // With isEdit false the blank form opens rather than the re-edit mode.
        Activity apply = app.start(new Intent(ContentApp.app(), MineApplyResourceActivity.class).putExtra("isEdit", false));
        type(apply, R.id.id_et_realname, "郑强");
        // A seven-digit phone makes the phone check fire before the picture check.
        type(apply, R.id.id_et_phone, "1390000");
        click(apply.findViewById(R.id.id_ll_city));
        pickCity(apply, "MineApplyResourceActivity", "浙江省", "温州市", "330000", "330300");
        type(apply, R.id.id_et_company, "青城研学营地");
        click(apply.findViewById(R.id.id_btn_confirm));
        assertTrue(toast("请输入正确的手机号码"));
        type(apply, R.id.id_et_phone, "13900000014");
        click(apply.findViewById(R.id.id_btn_confirm));
        assertTrue(toast("请选择图片"));
        pickPhoto(apply);
        click(apply.findViewById(R.id.id_btn_confirm));
        assertTrue(toast("提交审核成功"));
        assertTrue(apply.isFinishing());
        // Submitting sets the user's resource status to 1 in their info.
        synchronized (state()) {
            assertEquals("1", state().userByName("13900000014").getAsJsonObject("info").get("resourceAuthenticationRecordStatus").getAsString());
        }

        Activity info = app.start(new Intent(ContentApp.app(), MineApplyResourceInfoActivity.class));
        assertTrue(idleUntil(() -> "已提交，正在审核您的信息".equals(text(info, R.id.id_tv_status))));
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(java.util.List.of("郑强", "13900000014", "浙江省温州市", "青城研学营地")));
        // r is kept across the steps below, and the final assertion reads it again, relying on the
        // server updating this same object.
        JsonObject r = record("resourceRecords", uid("13900000014"));
        synchronized (state()) {
            // Status 3 with a reason simulates a rejected review of the resource record.
            r.addProperty("status", 3);
            r.addProperty("reason", "营业执照过期");
        }
        Activity failed = app.start(new Intent(ContentApp.app(), MineApplyResourceInfoActivity.class));
        assertTrue(idleUntil(() -> "原因：营业执照过期".equals(text(failed, R.id.id_tv_reason))));
        click(failed.findViewById(R.id.id_btn_re_confirm));
        Activity edit = app.follow(failed);
        assertEquals("重新编辑", text(edit, R.id.id_tv_title));
        assertEquals("郑强", text(edit, R.id.id_et_realname));
        // Only the company changes, and confirm succeeds without a new picture being picked.
        type(edit, R.id.id_et_company, "青城山研学营地");
        click(edit.findViewById(R.id.id_btn_confirm));
        assertTrue(idleUntil(edit::isFinishing));
        // The resubmission resets status to 1 and stores the new company under
        // educationalServicesName.
        assertEquals("[1, 青城山研学营地]", java.util.Arrays.asList(r.get("status").getAsString(), r.get("educationalServicesName").getAsString()).toString());
    }
}
