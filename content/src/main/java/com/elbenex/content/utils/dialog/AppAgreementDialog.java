/*
 * Shows an agreement prompt whose text highlights an agreement title that opens as a web page when
 * tapped. onCreateDialog inflates the layout, binds the views and styles the text. onStart then
 * blocks outside touches and the back key, so only the two bound buttons close it. Each button
 * reports to an optional listener before the dialog dismisses itself.
 */
package com.elbenex.content.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.ui.other.H5Activity;

public class AppAgreementDialog extends DialogFragment {

    @BindView(R.id.id_tv_content)
    TextView idTvContent;
    @BindView(R.id.id_tv_negative)
    TextView idTvNegative;
    @BindView(R.id.id_tv_positive)
    TextView idTvPositive;

    private void initData() {

    }

    private void initListener() {

    }

    /**
     * Finds the title in the string resource and lays a theme-coloured span and a click span over
     * the same range. For example, a title starting at index 10 has 14 characters, so i1 = 24 and
     * both spans cover indices 10 to 23. EXCLUSIVE_EXCLUSIVE keeps text inserted at either end
     * outside the spans.
     */
    private void initView() {
        String s = getResources().getString(R.string.str_dialog_app_agreement);
        String s_1 = "《齐物志用户协议与隐私协议》";
        String s_2 = Urls.getInstance().doc("https://docs.example/useragreement.html");
        int i = s.indexOf(s_1);
        int i1 = i + s_1.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorTheme))
                , i
                , i1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击事件
        idTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The span only receives taps because the TextView uses LinkMovementMethod. Each tap
        // passes the captured URL and page title to H5Activity.openAction.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                H5Activity.openAction(getContext(), s_2, "隐私协议");
            }
        }, i, i1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        idTvContent.setText(ssb);
    }

    public static AppAgreementDialog newInstance() {
        Bundle args = new Bundle();
        AppAgreementDialog fragment = new AppAgreementDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_tip_app_agreement, null);
        // Binding must precede initView, which reads idTvContent; the bound fields are null until
        // then.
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
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key's down and up events, so back never closes
                // the dialog; other keys get default handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @OnClick({R.id.id_tv_negative, R.id.id_tv_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_negative:
                if (mOnClickListener != null) {
                    mOnClickListener.negative();
                }
                break;
            case R.id.id_tv_positive:
                if (mOnClickListener != null) {
                    mOnClickListener.positive();
                }
                break;
            default:
                // Unknown ids return here and skip dismiss.
                return;
        }
        dismiss();
    }

    /**
     * Held only on this instance and not in the arguments, so a fragment recreated by the system
     * starts with it null, and its buttons then only dismiss.
     */
    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void positive();

        void negative();
    }
}
