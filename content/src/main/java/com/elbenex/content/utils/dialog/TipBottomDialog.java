/*
 * Shows a message with two text buttons in a dialog placed at the bottom of the screen.
 * newInstance packs the message and both labels into arguments. onCreateDialog inflates the layout
 * with the FullScreenDialog style and binds the views, then initData copies the arguments into
 * them. onStart moves the window to the bottom. Only the positive button reports to a listener,
 * and either button dismisses.
 */
package com.elbenex.content.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.content.R;

/**
 * 字符串展示
 */
public class TipBottomDialog extends DialogFragment {


    @BindView(R.id.id_tv_msg)
    TextView idTvMsg;
    @BindView(R.id.id_tv_negative)
    TextView idTvNegative;
    @BindView(R.id.id_tv_positive)
    TextView idTvPositive;

    private void initData() {
        Bundle args = getArguments();
        String msg = args.getString("msg", "");
        String negative = args.getString("negative", "");
        String positive = args.getString("positive", "");
        idTvMsg.setText(msg);
        // A null or empty label leaves the layout's own button text in place.
        if (!TextUtils.isEmpty(negative)) {
            idTvNegative.setText(negative);
        }
        if (!TextUtils.isEmpty(positive)) {
            idTvPositive.setText(positive);
        }
    }

    private void initListener() {

    }

    private void initView() {

    }

    public static TipBottomDialog newInstance(String msg, String negative, String positive) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putString("negative", negative);
        args.putString("positive", positive);
        TipBottomDialog fragment = new TipBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FullScreenDialog);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_tip_bottom, null);
        ButterKnife.bind(this, view);
        initView();
        // initData runs after bind because it writes to the bound views.
        initData();
        initListener();
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // getWindow can return null, and then the gravity change is skipped.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Gravity BOTTOM anchors the dialog to the lower edge of the screen instead of the
            // centre.
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    @OnClick({R.id.id_tv_negative, R.id.id_tv_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_positive:
                if (mOnClickListener != null) {
                    mOnClickListener.positive();
                }
                break;
            // A negative tap sends no callback and only reaches dismiss.
            case R.id.id_tv_negative:
                break;
            default:
                // Other ids return without dismissing.
                return;
        }
        dismiss();
    }

    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Only the positive button reports through this interface.
     */
    public interface OnClickListener {
        void positive();
    }
}
