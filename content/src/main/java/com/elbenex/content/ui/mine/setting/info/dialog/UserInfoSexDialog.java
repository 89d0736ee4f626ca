/*
 * Dialog fragment for choosing sex: tapping the male or female text reports the label "男" or "女"
 * to the registered listener and closes the dialog, and the negative button closes it without
 * reporting anything. Views are bound by ButterKnife in onCreateDialog before initView sets the
 * button text.
 */
package com.elbenex.content.ui.mine.setting.info.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.content.R;

public class UserInfoSexDialog extends DialogFragment {

    @BindView(R.id.id_btn_negative)
    Button idBtnNegative;
    @BindView(R.id.id_tv_male)
    TextView idTvMale;
    @BindView(R.id.id_tv_female)
    TextView idTvFemale;

    /**
     * The Bundle is empty; the dialog needs no arguments.
     */
    public static UserInfoSexDialog newInstance() {
        Bundle args = new Bundle();
        UserInfoSexDialog fragment = new UserInfoSexDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_mine_setting_sex, null);

        // Must precede initView, which uses idBtnNegative.
        ButterKnife.bind(this, v);
        initView();
        initListener();

        builder.setView(v);
        return builder.create();
    }

    private void initView() {
        idBtnNegative.setText("取消");
    }

    private void initListener() {

    }

    /**
     * These labels are what UserInfoPresenter.confirm compares against: "男" becomes "0" and "女"
     * becomes "1".
     */
    @OnClick({R.id.id_btn_negative, R.id.id_tv_male, R.id.id_tv_female})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_negative:
                break;
            case R.id.id_tv_male:
                if (mOnClickListener != null) {
                    mOnClickListener.OnOk("男");
                }
                break;
            case R.id.id_tv_female:
                if (mOnClickListener != null) {
                    mOnClickListener.OnOk("女");
                }
                break;
            default:
                // Unknown ids return without dismissing.
                return;
        }
        dismiss();
    }

    /**
     * May stay null; the choice is then dropped, but the dialog still closes.
     */
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void OnOk(String sex);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
