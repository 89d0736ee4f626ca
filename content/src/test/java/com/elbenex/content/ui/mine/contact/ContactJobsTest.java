/*
 * Exercises the contact-us and feedback screens under Robolectric, with a login before and a
 * harness close after each test. The first test opens the contact screen from the mine tab and
 * uses the phone dialog twice, to check the dial intent and then the clipboard copy with its
 * toast. It then opens one feedback to check its phone line and status messages. The second test
 * sends feedback first without a picture, to get the rejection toast, then with one, and expects
 * it in the list. The third posts a picture-less feedback straight to the server with OkHttp and
 * checks that its detail shows an empty picture grid.
 */
package com.elbenex.content.ui.mine.contact;

import static com.elbenex.content.ScreenViews.await;
import static com.elbenex.content.ScreenViews.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.ContentApp;
import com.elbenex.content.R;
import com.elbenex.content.ScreenViews;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.ui.main.MainActivity;
import com.elbenex.content.ui.mine.contact.suggestion.MineSuggestionActivity;
import com.elbenex.content.ui.mine.contact.suggestion.upload.MineSuggestionUploadActivity;
import com.elbenex.content.utils.dialog.TipBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Contact and feedback: dial or copy the support number, my feedback list, one feedback, sending feedback with a
 * picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ContactJobsTest {
    /**
     * One harness per test, since JUnit makes a new instance for each test method.
     */
    private final ContentApp app = new ContentApp();

    @Before
    public void login() {
        // Every screen here needs this signed-in account, and the third test also reuses its
        // token.
        ContentApp.login("13800000001", "abc123");
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** From the mine tab; dial and copy the number; my feedback and one of them with its status changes. */
    @Test
    public void contactAndMyFeedback() {
        MainActivity main = app.openMain();
        ContentApp.click(main.findViewById(R.id.id_ly_mine));
        ContentApp.click(main.findViewById(R.id.id_ll_contact_us));
        Activity contact = app.follow(main);

        ContentApp.click(contact.findViewById(R.id.id_ll_contact));
        // The dialog is looked up again after each tap on the contact row rather than reused,
        // because the helper only returns one whose dialog is showing.
        ContentApp.click(dialog(contact, ContactPhoneDialog.class).getDialog().findViewById(R.id.id_tv_call));
        // Robolectric records started activities instead of launching them, so the dial intent is
        // read back from the activity's shadow; ACTION_DIAL opens the dialer without placing a
        // call.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01234567890", dial.getDataString());
        ContentApp.click(contact.findViewById(R.id.id_ll_contact));
        ContentApp.click(dialog(contact, ContactPhoneDialog.class).getDialog().findViewById(R.id.id_tv_copy));
        // The copy button puts the number on the system clipboard; its first clip item must equal
        // the dialed number without the tel: prefix.
        ClipboardManager clipboard = (ClipboardManager) ContentApp.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("01234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("电话号码已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        ContentApp.click(contact.findViewById(R.id.id_ll_suggestion));
        Activity list = app.follow(contact);
        // Tapping an existing feedback's text opens its detail, which shows the reserved phone and
        // both status messages.
        tap(list.getWindow().getDecorView(), "相册上传偶尔失败，希望优化。");
        View detail = app.follow(list).getWindow().getDecorView();
        await(detail, "预留手机号：13800000001");
        await(detail, "反馈已提交");
        await(detail, "已修复，感谢反馈");
    }

    /** Text, phone and a picture, confirmed -> sent and listed first. */
    @Test
    public void sendFeedback() throws Exception {
        Activity list = app.start(new Intent(ContentApp.app(), MineSuggestionActivity.class));
        await(list.getWindow().getDecorView(), "相册上传偶尔失败，希望优化。");
        ContentApp.click(list.findViewById(R.id.id_tv_upload));
        MineSuggestionUploadActivity upload = (MineSuggestionUploadActivity) app.follow(list);
        ((EditText) upload.findViewById(R.id.id_et_content)).setText("希望支持视频上传");
        ((EditText) upload.findViewById(R.id.id_et_phone)).setText("13800000001");
        ContentApp.click(upload.findViewById(R.id.id_tv_right_btn));
        // The right button first shows a bottom confirmation dialog, and nothing is checked until
        // its positive button is pressed; with no picture the screen stays open and shows the
        // screenshot toast.
        ContentApp.click(dialog(upload, TipBottomDialog.class).getDialog().findViewById(R.id.id_tv_positive));
        assertEquals("请提供问题截图", ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = upload.findViewById(R.id.id_rv_picture);
        // After a picture is added, the same confirm sequence sends the feedback and finishes the
        // upload screen.
        ScreenViews.pickPhoto(upload, pictures.getChildAt(0).findViewById(R.id.id_img_add));
        ContentApp.click(upload.findViewById(R.id.id_tv_right_btn));
        ContentApp.click(dialog(upload, TipBottomDialog.class).getDialog().findViewById(R.id.id_tv_positive));
        ScreenViews.finishTo(list, upload);
        // The new text in the list shows that the feedback was sent and listed.
        await(list.getWindow().getDecorView(), "希望支持视频上传");
    }

    /** A feedback sent without pictures (by another client: the app asks for one) opens with an empty picture grid. */
    @Test
    public void feedbackWithoutPictures() throws Exception {
        // Builds the submit request by hand, with the logged-in user's token as the Authorization
        // header and a JSON body holding only comment and contactPhone, so no picture field is
        // sent.
        Request send = new Request.Builder().url(ContentApp.server().serviceUrl() + "/api-user/reportComplaintRecord/submit")
                .header("Authorization", MyApp.getInstance().user.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"comment\":\"没有截图的反馈\",\"contactPhone\":\"13800000001\"}"))
                .build();
        // Runs synchronously before the list opens, so the record exists when the list loads; the
        // response is closed without being read.
        new OkHttpClient().newCall(send).execute().close();
        Activity list = app.start(new Intent(ContentApp.app(), MineSuggestionActivity.class));
        tap(list.getWindow().getDecorView(), "没有截图的反馈");
        Activity detail = app.follow(list);
        await(detail.getWindow().getDecorView(), "预留手机号：13800000001");
        // Zero adapter items shows that a record with no pictures opens with an empty grid instead
        // of failing.
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.id_rv_picture)).getAdapter().getItemCount());
    }

    /** The shown dialog fragment of this class. */
    private static DialogFragment dialog(Activity activity, Class<? extends DialogFragment> cls) {
        // Scans every fragment of the activity's support manager; the cast throws
        // ClassCastException if the activity is not a FragmentActivity.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only a fragment whose dialog exists and is showing counts, so an attached but
            // dismissed dialog of the same class is skipped; the first match is returned.
            if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        // Fails the test, naming the class, when no showing dialog of that class is found.
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
