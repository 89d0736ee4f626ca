/*
 * Bottom-anchored dialog with OK and cancel buttons; a click on either closes it and is then
 * passed on to BaseDialog.onClick.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;

public class UnbindDialog extends BaseDialog {
    @Override
    protected void createView(Bundle savedInstanceState) {
        setGravity(Gravity.BOTTOM);
        addViewListener(R.id.unbind_ok, R.id.unbind_cancel);
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs first, whichever button was hit.
        dismiss();
        super.onClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_unbind;
    }
}
