/*
 * Shows a modal dialog with a text field pre-filled from the "desc" argument, a character counter
 * against a fixed 200, and two buttons. newInstance stores the text in the arguments bundle.
 * onCreateDialog inflates the layout and binds the views before initView and initListener run,
 * because both use the bound fields. Either button closes the dialog, and the positive button
 * first hands the current text to the registered OnClickListener.
 */
package com.elbenex.content.ui.mine.apply.talent;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.content.R;

public class ApplyTalentDescDialog extends DialogFragment {
    @BindView(R.id.id_btn_negative)
    Button idBtnNegative;
    @BindView(R.id.id_et)
    EditText idEt;
    @BindView(R.id.id_tv_limit)
    TextView idTvLimit;
    @BindView(R.id.id_btn_positive)
    Button idBtnPositive;
    private OnClickListener mOnClickListener;

    /**
     * Stores desc under the key "desc", which getDesc reads back. Build the dialog through this
     * factory, and with a non-null desc, because initView calls length() on the stored value.
     */
    public static ApplyTalentDescDialog newInstance(String desc) {
        Bundle args = new Bundle();
        args.putString("desc", desc);
        ApplyTalentDescDialog fragment = new ApplyTalentDescDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_mine_apply_talent_desc, null);
        ButterKnife.bind(this, view);
        initView();
        initListener();
        builder.setView(view);
        return builder.create();
    }

    private void initView() {
        idEt.setText(getDesc());
        // The counter is the current length over 200, so a 35-character description shows
        // "35/200字". This code only displays the limit.
        idTvLimit.setText(getDesc().length() + "/" + "200" + "字");
        idBtnNegative.setText("取消");
        idBtnPositive.setText("确定");
    }

    private void initListener(){
        idEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the whole Editable after every edit, so pasting or deleting text
                // updates the count in one step.
                idTvLimit.setText(s.length()+ "/" + "200" + "字");
            }
        });
    }

    /**
     * The listener is optional. If none is set, the positive button still dismisses the dialog and
     * the entered text is dropped.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        mOnClickListener = onClickListener;
    }

    private String getDesc(){
        return getArguments().getString("desc");
    }

    public interface OnClickListener{
        void OnOk(String data);
    }

    /**
     * The negative case does nothing itself and only falls through to dismiss(). The positive case
     * reports the text before dismiss(), so the listener sees the field while it is still bound.
     */
    @OnClick({R.id.id_btn_negative, R.id.id_btn_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_negative:
                break;
            case R.id.id_btn_positive:
                if(mOnClickListener != null){
                    mOnClickListener.OnOk(idEt.getText().toString());
                }
                break;
        }
        dismiss();
    }
}
