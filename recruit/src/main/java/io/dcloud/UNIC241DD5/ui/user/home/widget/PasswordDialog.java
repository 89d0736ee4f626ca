/*
 * Dialog that collects a payment password and sends it to the host screen. The integer type
 * argument picks which host interface receives it. The price and order id also come from the
 * arguments: price is shown formatted with a "元" suffix, and the order id is forwarded with the
 * password. Types 1 to 5 each go to a different view interface, and any other type does nothing
 * when entry finishes.
 */
package io.dcloud.UNIC241DD5.ui.user.home.widget;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.eldalix.base.utils.SFormatUtils;
import com.eldalix.base.weiget.PassWordEditText;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.widget.BaseDialog;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IMoneyCashView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPayPreView;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IDetailsView;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IVideoDetailsView;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IPayView;

public class PasswordDialog extends BaseDialog {
    public static final String TYPE = "type" ;
    public static final String ODER_ID = "id" ;
    PassWordEditText password;
    TextView priceText;
    /**
     * Dispatch selector read from the arguments: 1 for IDetailsView, 2 for IVideoDetailsView, 3
     * for IPayPreView, 4 for IMoneyCashView and 5 for IPayView.
     */
    private int type;
    private float price;
    private String oderId;
    public static final String PRICE = "price" ;

    /**
     * Packs price, type and order id under TYPE, PRICE and ODER_ID, so createView can read them
     * back from the arguments.
     */
    public static PasswordDialog newInstance(float price, int type, String id) {
        
        Bundle args = new Bundle();
        args.putInt(TYPE,type);
        args.putString(ODER_ID,id);
        args.putFloat(PRICE,price);
        PasswordDialog fragment = new PasswordDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        // Asks for the soft keyboard to stay visible while this dialog is shown.
        setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        password = (PassWordEditText) getView(R.id.dialog_pwe_password);
        priceText = (TextView) getView(R.id.dialog_tv_price);
        type = getArguments().getInt(TYPE);
        price = getArguments().getFloat(PRICE);
        // A missing order id becomes an empty string rather than null.
        oderId = getArguments().getString(ODER_ID,"");
        priceText.setText(SFormatUtils.decimal2(price)+"元");
        // Runs when the password field reports entry finished, with s holding the entered text.
        password.setOnFinishListener(s -> {
            if(type == 1){
                activityView(IDetailsView.class).payQwb(s,oderId);
            }else if(type == 2){
                activityView(IVideoDetailsView.class).payQwb(s,oderId);
            }else if(type == 3){
                activityView(IPayPreView.class).payQwb(s,oderId);
            }else if(type == 4){
                // The cash flow passes this dialog and the price instead of an order id, so that
                // host can call cleanPassword or dismiss on it.
                activityView(IMoneyCashView.class).passwordCash(this,s,price);
            }else if(type == 5){
                // Type 5 forwards only the password, without the order id.
                activityView(IPayView.class).payQwb(s);
            }
        });
        addViewListener(R.id.dialog_iv_close);
        password.requestFocus();
    }

    /**
     * Clears the entered password so the field can take a new entry. A host handed this dialog, as
     * in the type 4 path, can call it.
     */
    public void cleanPassword(){
        password.setText("");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.dialog_iv_close){
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_password;
    }
}
