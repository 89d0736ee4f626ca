/*
 * Shows a contact screen with a back button, an entry that opens the phone dialog and an entry
 * that opens the feedback list. The phone dialog is added under TAG. initListener looks the dialog
 * up by that tag and gives a restored dialog a fresh listener, because the dialog keeps its
 * listener only in memory. The listener dials phoneNum or copies it.
 */
package com.elbenex.content.ui.mine.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.base.BaseActivity;
import com.elbenex.content.modulesystem.utils.ClipboardUtil;
import com.elbenex.content.ui.mine.contact.suggestion.MineSuggestionActivity;

public class MineContactActivity extends BaseActivity {
    /**
     * Serves as the fragment tag both when the dialog is shown and when it is looked up, so the
     * two uses must keep the same value.
     */
    private final String TAG = "MineContactActivity";

    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;

    // 电话号码
    private String phoneNum = "01234567890";

    @Override
    public int initLayoutResID() {
        return R.layout.activity_mine_contact;
    }

    @Override
    public void initData() {
        initBaseData();
    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("联系我们");
    }


    @Override
    public void initLoad() {

    }

    @Override
    public void initListener() {
        // 旋转屏幕后恢复的对话框需要重新设置监听
        Object restored = getSupportFragmentManager().findFragmentByTag(TAG);
        // instanceof is false for null, so nothing happens when no dialog was restored.
        if (restored instanceof ContactPhoneDialog) {
            ((ContactPhoneDialog) restored).setOnClickListener(createPhoneListener());
        }
    }

    /**
     * Builds a new listener on each call; it reads phoneNum when a button is tapped, not when the
     * listener is created.
     */
    private ContactPhoneDialog.OnClickListener createPhoneListener() {
        return new ContactPhoneDialog.OnClickListener() {
            @Override
            public void call() {
                // ACTION_DIAL opens the dialer with the number filled in and leaves the user to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void copy() {
                ClipboardUtil.copy(phoneNum, "电话号码已复制到剪贴板");
            }
        };
    }

    /**
     * Starts this screen with no extras.
     */
    public static void openAction(Context context) {
        Intent intent = new Intent(context, MineContactActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.id_img_back, R.id.id_ll_contact, R.id.id_ll_suggestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_ll_contact:
                // A new dialog is built on each tap, and its listener is set on that instance.
                // If the fragment is recreated, initListener sets it again on the restored dialog.
                ContactPhoneDialog dialog = new ContactPhoneDialog();
                dialog.setOnClickListener(createPhoneListener());
                dialog.show(getSupportFragmentManager(), TAG);
                break;
            case R.id.id_ll_suggestion:
                // 反馈意见界面
                MineSuggestionActivity.openAction(this);
                break;
            default:
                break;
        }
    }
}
