/*
 * A dialog whose window is stretched to fill the screen, offering report, ban and cancel actions.
 * onCreate inflates the layout, looks up the four views, then wires their clicks. Report and ban
 * are forwarded to the OnBtnClickListener set by the caller, while cancel and the root layout
 * close the dialog. The listener can be set before or after the dialog is shown, since each click
 * reads the field at the moment it happens.
 */
package com.elbenex.content.ui.travels.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elbenex.content.R;

public class MoreDialog extends Dialog {

    private OnBtnClickListener mOnBtnClickListener;
    private TextView idTvReport;
    private TextView idTvBan;
    private TextView idTvCancel;
    private RelativeLayout idRl;
    private Context mContext;

    public MoreDialog(Context context) {
        super(context, R.style.ButtomDialog);
        this.mContext = context;
    }

    /**
     * Requires initView to have run first. Report and ban do nothing when no listener is set, and
     * neither one dismisses the dialog, so closing it is left to the caller.
     */
    private void initListener() {
        idTvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onReport();
                }
            }
        });
        idTvBan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.onBan();
                }
            }
        });
        idTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping the root layout outside the buttons acts the same as tapping cancel.
        idRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        idTvReport = findViewById(R.id.id_tv_report);
        idTvBan = findViewById(R.id.id_tv_ban);
        idTvCancel = findViewById(R.id.id_tv_cancel);
        idRl = findViewById(R.id.id_rl);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because findViewById searches only inside
        // it.
        setContentView(R.layout.dialog_travels_more);
        initView();
        initListener();
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Setting both dimensions to match parent makes the window cover the screen instead of
        // wrapping the layout's content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onReport();

        void onBan();
    }
}
