/*
 * Shows a dialog that cannot be cancelled and keeps the back key. Its text turns the two 《…》
 * titles in the splash_hint string into coloured, tappable links, each opening a web page at a
 * document URL. Tapping either registered button dismisses the dialog and then passes the click to
 * BaseDialog.
 */
package io.dcloud.UNIC241DD5.ui.pub.widget;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldalix.base.network.NetConstants;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.configs.Constants;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

public class SplashDialog extends BaseDialog {

    TextView content;

    @Override
    protected void createView(Bundle savedInstanceState) {

        setCancel(false);
        setElevation(2);

        // swallow the back key so the dialog cannot be dismissed with it
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Returning true consumes the event, so only events with repeat count 0 are swallowed.
            // Repeats from a held key return false and go to the dialog's normal handling.
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        });

        content = getView(R.id.dialog_context);

        String text = getResources().getString(R.string.splash_hint);
        // The first 《 anchors the first link and the last 《 anchors the second. With a single 《
        // both spans cover the same range. With none the index is -1, and setSpan throws
        // IndexOutOfBoundsException.
        int start1 = text.indexOf("《");
        int start2 = text.lastIndexOf("《");

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        // Overrides the default link look: the tab_select colour
                                        // and no underline.
                                        ds.setColor(getResources().getColor(R.color.tab_select));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // Opens the H5 page with its title and a URL made of
                                        // NetConstants.DOC_URL plus the document file name.
                                        StartActivityUtils.startMineActivityH5(getContext(), Constants.FRAG_MINE_HTML, "用户协议", NetConstants.DOC_URL + "cuseragreement-concent0802.html");
                                    }

                                }
                , start1, start1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(getResources().getColor(R.color.tab_select));
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        StartActivityUtils.startMineActivityH5(getContext(), Constants.FRAG_MINE_HTML, "隐私协议", NetConstants.DOC_URL + "cprivacypolicy-concent0802V3.html");
                                    }
                                }
                , start2, start2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView ignores taps on the spans, and onClick never
        // runs.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(spannableString);

        // Registers the cancel and ok buttons so that taps on them reach onClick below.
        addViewListener(R.id.dialog_cancel, R.id.dialog_ok);

    }

    @Override
    public void onClick(View v) {
        // Either button closes the dialog first, before BaseDialog handles the click.
        dismiss();
        super.onClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_splash;
    }
}
