/*
 * Dialog fragment that edits a nickname: the starting text comes from the "desc" argument set by
 * newInstance, and pressing the positive button passes the edited text to the registered listener
 * before closing. Views are bound by ButterKnife inside onCreateDialog, so the fields are null
 * until that runs.
 */
package com.elbenex.content.ui.mine.setting.info.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.content.R;

public class UserInfoNicknameDialog extends DialogFragment {

    @BindView(R.id.id_btn_negative)
    Button idBtnNegative;
    @BindView(R.id.id_et)
    EditText idEt;
    @BindView(R.id.id_btn_positive)
    Button idBtnPositive;

    /**
     * Stores desc in the arguments so that it is still available after the fragment is recreated;
     * getDesc reads it back.
     */
    public static UserInfoNicknameDialog newInstance(String desc) {
        Bundle args = new Bundle();
        args.putString("desc", desc);
        UserInfoNicknameDialog fragment = new UserInfoNicknameDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_mine_setting_nickname, null);

        // Binding has to come before initView, which writes to the bound fields.
        ButterKnife.bind(this, v);
        initView();
        initListener();

        builder.setView(v);
        return builder.create();
    }

    private void initView() {
        idEt.setText(getDesc());
        idBtnNegative.setText("取消");
        idBtnPositive.setText("确定");
    }

    private void initListener() {

    }

    /**
     * Both buttons close the dialog; only the positive one reports the text first. Without a
     * listener, the positive button just closes.
     */
    @OnClick({R.id.id_btn_negative, R.id.id_btn_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_negative:
                break;
            case R.id.id_btn_positive:
                if (mOnClickListener != null) {
                    mOnClickListener.OnOk(idEt.getText().toString());
                }
                break;
            default:
                // Any other id returns without dismissing.
                return;
        }
        dismiss();
    }

    private String getDesc() {
        return getArguments().getString("desc");
    }

    /**
     * Optional; null means the positive button only closes the dialog.
     */
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void OnOk(String nickname);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
