/*
 * Withdrawal amount dialog: newInstance packs the withdrawal type and available balance into
 * arguments, and createView reads them back to fill the title and balance label. onClick either
 * copies the full balance into the input or parses the typed amount and hands it to the hosting
 * IMoneyCashView through cash before dismissing. Nothing reaches the host unless the input parses
 * as a float.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMoneyCashView;

public class CashMoneyDialog extends BaseDialog {
    TextView title;
    EditText editText;
    TextView can;

    // 提现类型,2-微信
    private int type;
    private float money;

    /**
     * The type is stored under the key "payMoney", which createView must read back with that same
     * key.
     */
    public static CashMoneyDialog newInstance(int type,float money) {
        Bundle args = new Bundle();
        args.putInt("payMoney", type);
        args.putFloat("money", money);

        CashMoneyDialog fragment = new CashMoneyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        setCancel(false);
        // Missing arguments fall back to type 1 and a balance of 10.
        type = getArguments().getInt("payMoney", 1);
        money = getArguments().getFloat("money",10);
        title = getView(R.id.dialog_cash_title);
        editText = getView(R.id.dialog_cash_edit);
        can = getView(R.id.dialog_cash_tv_can);

        // Only type 2 rewrites the title; any other type keeps the layout's text.
        if (type == 2) {
            title.setText("提现到微信");
        }
        can.setText("当前可提现现金"+money+"元");
        addViewListener(R.id.dialog_cash_close,
                R.id.dialog_cash_tv_all,
                R.id.dialog_cash_tv_ok);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dialog_cash_close:
                dismiss();
                break;
            case R.id.dialog_cash_tv_all:
                // Float concatenation gives, e.g., 12.5f as "12.5" and 10f as "10.0".
                String s = "" + money;
                editText.setText(s);
                break;
            case R.id.dialog_cash_tv_ok:
                if (TextUtils.isEmpty(editText.getText())) {
                    ToastUtils.show(getContext(), "请输入提现金额");
                    return;
                }

                Float amount;
                try {
                    // Input like "abc" or "." throws NumberFormatException and gets the same
                    // prompt as empty input.
                    amount = new Float(editText.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.show(getContext(), "请输入提现金额");
                    return;
                }
                activityView(IMoneyCashView.class).cash(amount);
                dismiss();
                break;
        }
    }
}
