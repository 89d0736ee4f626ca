/*
 * Drives the profile edit page of the mine screen under Robolectric against a local test server,
 * then checks what the server stored. Each test starts a fresh server and signs in first, and
 * stops the server after, so every test reads a store that begins from the server's seeded data.
 * The first test edits the nickname and picture. The second opens the seeded expert application
 * and reveals its ID number. The third clears that application and files a new one through the
 * form and its option pickers.
 */
package io.dcloud.UNIC241DD5.ui.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.RecruitTestSupport;
import io.dcloud.UNIC241DD5.ui.user.mine.widget.ApplyDialog;
import server.RecruitServer;

/** Profile editing and the expert application, from MineActivity 1 (EditFrag). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Started in setUp and stopped in tearDown; its store is read directly for assertions and
     * edited to set up a case.
     */
    private RecruitServer server;

    @Before
    public void setUp() throws Exception {
        server = RecruitTestSupport.startServer();
        // Granted before sign-in so any check of these permissions by the pages under test finds
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Signs in only once the server is up; the tests then treat the first users row as this
        // signed-in user.
        MineSupport.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editNicknameAndAvatar() throws Exception {
        // The top fragment's view holds the form, so fields are found from it.
        FragmentActivity edit = MineSupport.mine(1, null, 0);
        View root = MineSupport.top(edit).getView();
        // The name field is prefilled from the seeded profile before any edit.
        assertEquals("李明", ((EditText) root.findViewById(R.id.user_info_name)).getText().toString());
        MineSupport.click(root, R.id.user_info_pic);
        // the gallery answers as the library does: its result listener gets the picked (compressed) picture
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        // Exactly five bytes are written so the uploaded size can be matched at the end.
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4, 5});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCompressPath(picked.getPath());
        media.setCompressed(true);
        // Calling the library's shared result listener plays the picker's answer; it comes after
        // the picture tap so the page's picker call has already been made.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        ((EditText) root.findViewById(R.id.user_info_name)).setText("明明");
        // The title's right-hand action saves the name and the picture together.
        MineSupport.click(root, R.id.tv_title_right);
        // The lambda below rereads this same object, so the wait only ends if the save updates it
        // in place.
        JsonObject user = server.store.table("users").get(0).getAsJsonObject();
        assertTrue(RecruitTestSupport.runUntil(() -> "明明".equals(user.get("nickname").getAsString()), 5000));
        String url = user.get("headImgUrl").getAsString();
        // The message argument shows the actual URL if the prefix check fails.
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/files/"));
        // The last path segment is the key in the file store; a length of 5 ties the upload to the
        // bytes written above.
        assertEquals(5, server.store.files.get(url.substring(url.lastIndexOf('/') + 1)).length);
        // The page closes itself once the save has gone through.
        assertTrue("edit page closed", RecruitTestSupport.runUntil(edit::isFinishing, 5000));
    }

    @Test
    public void myExpertApplicationMaskedThenRevealed() throws Exception {
        FragmentActivity edit = MineSupport.mine(1, null, 0);
        MineSupport.click(MineSupport.top(edit).getView(), R.id.user_info_apply);
        // The seeded user already has an application, so the apply button shows its details in the
        // dialog tagged applyDialog.
        View info = MineSupport.dialog(edit, "applyDialog");
        // The 18-character ID is masked to its first three and last four characters, with 11 stars
        // between.
        assertTrue(MineSupport.shows(info, "350***********1234"));
        assertTrue(RecruitTestSupport.texts(info).containsAll(Arrays.asList("李明", "男", "资深家教", "本科", "资料已通过。。。")));
        // The see button swaps the masked number for the full one in the same dialog.
        MineSupport.click(info, R.id.dialog_see);
        assertTrue(RecruitTestSupport.texts(info).contains("350203199001011234"));
        // Edit moves on to the application form; the wait passes once the fragment under the same
        // tag is an ApplyDialog.
        MineSupport.click(info, R.id.dialog_edit);
        FragmentManager fm = MineSupport.top(edit).getChildFragmentManager();
        assertTrue(RecruitTestSupport.runUntil(() -> fm.findFragmentByTag("applyDialog") instanceof ApplyDialog, 3000));
    }

    @Test
    public void applyAsExpert() throws Exception {
        // a user who has not applied yet
        server.store.table("users").get(0).getAsJsonObject().addProperty("resumeState", 0);
        // Removing the seeded resume and setting resumeState to 0 makes the apply button open the
        // empty form instead of the details.
        server.store.table("resumes").remove(0);
        // Signs in again so the app loads the user with the changed state.
        MineSupport.login();
        FragmentActivity edit = MineSupport.mine(1, null, 0);
        MineSupport.click(MineSupport.top(edit).getView(), R.id.user_info_apply);
        View apply = MineSupport.dialog(edit, "applyDialog");
        ((EditText) apply.findViewById(R.id.dialog_apply_et1)).setText("张三");
        ((EditText) apply.findViewById(R.id.dialog_apply_et3)).setText("350203199202025678");
        // The option pickers are shown as children of the form dialog, so they are looked up in
        // its own child manager.
        FragmentManager inner = ((ApplyDialog) MineSupport.top(edit).getChildFragmentManager().findFragmentByTag("applyDialog"))
                .getChildFragmentManager();
        // Each pair is a picker button and the row to choose in its list: rows 1, 1 and 2 give 女,
        // 行业专家 and 本科, and row 1 of the gender list is later sent as gender 1.
        int[][] picks = {{R.id.dialog_apply_c1, 1}, {R.id.dialog_apply_c2, 1}, {R.id.dialog_apply_c3, 2}};
        for (int[] pick : picks) {
            MineSupport.click(apply, pick[0]);
            View condition = MineSupport.dialog(inner, "applyConditionDialog");
            MineSupport.row(condition, R.id.dialog_rv, pick[1]);
            MineSupport.click(condition, R.id.dialog_ok);
        }
        assertTrue(RecruitTestSupport.texts(apply).containsAll(Arrays.asList("女", "行业专家", "本科")));
        MineSupport.click(apply, R.id.dialog_apply_sms);
        // The send button starts a countdown; 59s shows the code was requested.
        assertTrue(MineSupport.shows(apply, "59s"));
        ((EditText) apply.findViewById(R.id.dialog_apply_et4)).setText("000000x");
        MineSupport.click(apply, R.id.dialog_apply_c4);
        // A code with a letter in it is refused on the device with this toast.
        assertEquals("请输入正确的验证码", MineSupport.toast());
        // The real code is read from the first sms row, the one the send created.
        String code = server.store.table("sms").get(0).getAsJsonObject().get("code").getAsString();
        ((EditText) apply.findViewById(R.id.dialog_apply_et4)).setText(code);
        MineSupport.click(apply, R.id.dialog_apply_c4);
        // The resume count rising from zero to one marks that the submit reached the server.
        assertTrue(RecruitTestSupport.runUntil(() -> server.store.table("resumes").size() == 1, 5000));
        JsonObject resume = server.store.table("resumes").get(0).getAsJsonObject();
        assertEquals("张三", resume.get("realName").getAsString());
        // Submitting also moves the user's resumeState from 0 to 1.
        assertEquals(1, server.store.table("users").get(0).getAsJsonObject().get("resumeState").getAsInt());
        assertEquals(1, resume.get("gender").getAsInt());
        assertEquals("行业专家", resume.get("roleName").getAsString());
        assertEquals("本科", resume.get("educationBackgroundText").getAsString());
        assertEquals(1, resume.get("status").getAsInt());
        assertEquals("提交成功,等待审核", MineSupport.toast());
    }
}
