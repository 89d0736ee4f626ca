/*
 * A menu dialog whose edit and forget entries act the same: either one closes the dialog and asks
 * the host activity, through IMoneyView, to reset the password.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.widget;

import android.os.Bundle;
import android.view.View;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IMoneyView;

public class MoneyMenuDialog extends BaseDialog {

    @Override
    protected void createView(Bundle savedInstanceState) {
        addViewListener(R.id.menu_edit, R.id.menu_forget);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_edit:
            case R.id.menu_forget:
                // Dismissal comes before the callback, so the menu is gone before the host acts.
                dismiss();
                activityView(IMoneyView.class).resetPass();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_money_menu;
    }
}
