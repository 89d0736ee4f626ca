/*
 * Shows a dialog at the bottom of the screen that offers to call or copy a phone number, or to
 * cancel. onCreateDialog inflates the layout and binds its click targets to onViewClicked. onStart
 * then moves the window to the bottom edge. Call and copy taps go to the listener given to
 * setOnClickListener, and every tap dismisses the dialog. The listener is held only in a field, so
 * a host must set it again on any instance it did not create itself.
 */
package com.elbenex.content.ui.mine.contact;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.content.R;

public class ContactPhoneDialog extends DialogFragment {
    /**
     * Stays null until setOnClickListener is called, and taps then only dismiss the dialog.
     */
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void call();

        void copy();
    }

    /**
     * Attaches an empty argument bundle, so the instance carries no number or listener of its own.
     */
    public static ContactPhoneDialog newInstance() {
        ContactPhoneDialog fragment = new ContactPhoneDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FullScreenDialog);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_mine_contact_us_phone, null);
        // Wires the call, copy and cancel views in the inflated layout to onViewClicked.
        ButterKnife.bind(this, view);
        initData();
        initView();
        initListener();
        builder.setView(view);
        return builder.create();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Gravity is set in onStart, once the dialog and its window exist; the null check covers a
        // dialog that has no window.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    private void initData() {

    }

    private void initView() {

    }

    private void initListener() {

    }

    @OnClick({R.id.id_tv_call, R.id.id_tv_copy, R.id.id_btn_negative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_call:
                if (mOnClickListener != null) {
                    mOnClickListener.call();
                }
                // falls through to dismiss the dialog
            case R.id.id_btn_negative:
                dismiss();
                break;
            case R.id.id_tv_copy:
                if (mOnClickListener != null) {
                    mOnClickListener.copy();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
