/*
 * Shows a fixed list of thirteen report reasons for a travel entry and opens a detail screen for
 * whichever reason the user taps. openAction puts the entry id into the intent, initView reads it
 * back into travelsId, and each tap passes that id together with the tapped view's text to
 * ReportContentActivity with request code 98. When that screen returns result code 99 for request
 * 98, this screen finishes too, so both close together.
 */
package com.elbenex.content.ui.travels.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.base.BaseActivity;

public class ReportListActivity extends BaseActivity {
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_tv_1)
    TextView idTv1;
    @BindView(R.id.id_tv_2)
    TextView idTv2;
    @BindView(R.id.id_tv_3)
    TextView idTv3;
    @BindView(R.id.id_tv_4)
    TextView idTv4;
    @BindView(R.id.id_tv_5)
    TextView idTv5;
    @BindView(R.id.id_tv_6)
    TextView idTv6;
    @BindView(R.id.id_tv_7)
    TextView idTv7;
    @BindView(R.id.id_tv_8)
    TextView idTv8;
    @BindView(R.id.id_tv_9)
    TextView idTv9;
    @BindView(R.id.id_tv_10)
    TextView idTv10;
    @BindView(R.id.id_tv_11)
    TextView idTv11;
    @BindView(R.id.id_tv_12)
    TextView idTv12;
    @BindView(R.id.id_tv_13)
    TextView idTv13;

    /**
     * Id of the travel entry being reported. It is null until initView reads the intent extra, and
     * stays null if the caller did not supply one.
     */
    private String travelsId;

    public static void openAction(Context context, String travelsId) {
        Intent intent = new Intent(context, ReportListActivity.class);
        // The key "travelsId" must match the key read in initView, or travelsId ends up null.
        intent.putExtra("travelsId", travelsId);
        context.startActivity(intent);
    }

    @Override
    public void initLoad() {

    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_travels_report_list;
    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        idTvTitle.setText("游记举报");
        // getStringExtra returns null when the extra is absent, and that null is then passed on
        // with every reason.
        travelsId = getIntent().getStringExtra("travelsId");
    }

    @Override
    public void initData() {
        initBaseData();
    }

    @Override
    public void initListener() {
    }

    /**
     * One handler serves the back button and all thirteen reason views. An id added here also
     * needs a case in the switch below, or its taps do nothing.
     */
    @OnClick({R.id.id_img_back,
            R.id.id_tv_1,
            R.id.id_tv_2,
            R.id.id_tv_3,
            R.id.id_tv_4,
            R.id.id_tv_5,
            R.id.id_tv_6,
            R.id.id_tv_7,
            R.id.id_tv_8,
            R.id.id_tv_9,
            R.id.id_tv_10,
            R.id.id_tv_11,
            R.id.id_tv_12,
            R.id.id_tv_13,})
    public void onViewClicked(View view) {
        // Each reason case forwards the tapped TextView's current text, so the label shown on
        // screen is the reason name sent on. For example, tapping id_tv_3 sends whatever idTv3
        // displays.
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_1:
                openReportContent(idTv1.getText().toString());
                break;
            case R.id.id_tv_2:
                openReportContent(idTv2.getText().toString());
                break;
            case R.id.id_tv_3:
                openReportContent(idTv3.getText().toString());
                break;
            case R.id.id_tv_4:
                openReportContent(idTv4.getText().toString());
                break;
            case R.id.id_tv_5:
                openReportContent(idTv5.getText().toString());
                break;
            case R.id.id_tv_6:
                openReportContent(idTv6.getText().toString());
                break;
            case R.id.id_tv_7:
                openReportContent(idTv7.getText().toString());
                break;
            case R.id.id_tv_8:
                openReportContent(idTv8.getText().toString());
                break;
            case R.id.id_tv_9:
                openReportContent(idTv9.getText().toString());
                break;
            case R.id.id_tv_10:
                openReportContent(idTv10.getText().toString());
                break;
            case R.id.id_tv_11:
                openReportContent(idTv11.getText().toString());
                break;
            case R.id.id_tv_12:
                openReportContent(idTv12.getText().toString());
                break;
            case R.id.id_tv_13:
                openReportContent(idTv13.getText().toString());
                break;
        }
    }

    private void openReportContent(String reportName) {
        // Request code 98 is what onActivityResult checks to tell that a result came from this
        // screen.
        ReportContentActivity.openAction(this, travelsId, reportName, 98);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A result of 99 from another request leaves this list open, and so
        // does any other result for request 98, such as the user backing out.
        if (99 == resultCode && requestCode == 98) {
            finish();
        }
    }
}
