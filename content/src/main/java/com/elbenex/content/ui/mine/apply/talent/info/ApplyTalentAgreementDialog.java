/*
 * Shows the agreement text in a modal dialog whose one button closes it. onCreateDialog inflates
 * the layout, binds the button and text view to the fields, fills the text from
 * AssetsUtils.getAgreement and wraps the view in an AlertDialog. The binding must run before
 * initView, or the text view field is still null when setText is called.
 */
package com.elbenex.content.ui.mine.apply.talent.info;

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
import com.elbenex.content.utils.string.AssetsUtils;

public class ApplyTalentAgreementDialog extends DialogFragment {
    @BindView(R.id.id_btn_positive)
    Button idBtnPositive;
    @BindView(R.id.id_tv_agreement)
    TextView idTvAgreement;

    public static ApplyTalentAgreementDialog newInstance() {
        Bundle args = new Bundle();
        ApplyTalentAgreementDialog fragment = new ApplyTalentAgreementDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void initListener() {
    }

    private void initView() {
        // Runs inside onCreateDialog, while the fragment has a context to read the agreement with.
        idTvAgreement.setText(AssetsUtils.getAgreement(getContext()));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Pass null as the parent view because its going in the dialog layout
        View v = inflater.inflate(R.layout.dialog_mine_apply_talent_agreement, null);
        ButterKnife.bind(this, v);
        initView();
        initListener();

        builder.setView(v);

        return builder.create();
    }

    /**
     * Reached through the listener that the binding class sets up; the only bound id is the
     * positive button, which dismisses the dialog.
     */
    @OnClick(R.id.id_btn_positive)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_positive:
                dismiss();
                break;
        }
    }
}
