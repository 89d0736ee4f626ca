/*
 * Displays one string passed through fragment arguments in a simple dialog with a single close
 * button. newInstance stores the text under the key that getText reads back. onCreateDialog binds
 * the views before initView fills them.
 */
package com.elbenex.content.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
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

public class TextViewDialog extends DialogFragment {
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.id_btn_negative)
    Button idBtnNegative;

    private void initData() {

    }

    private void initListener() {

    }

    private void initView() {
        // Replaces the layout's button label each time the dialog is created.
        idBtnNegative.setText("关闭");
        idTv.setText(getText());
    }

    public static TextViewDialog newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        TextViewDialog fragment = new TextViewDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_simple_text, null);
        ButterKnife.bind(this, view);
        initData();
        initView();
        initListener();
        builder.setView(view);
        return builder.create();
    }

    /**
     * Requires construction through newInstance, because getArguments returns null when
     * setArguments was never called.
     */
    private String getText() {
        Bundle args = getArguments();
        String text = args.getString("text");
        return text;
    }

    /**
     * Only the close button is wired to this method, so every call dismisses.
     */
    @OnClick(R.id.id_btn_negative)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_negative:
                dismiss();
                break;
        }
    }
}
