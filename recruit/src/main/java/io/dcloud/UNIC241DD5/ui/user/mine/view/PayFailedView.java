/*
 * Shows a failed order, identified by "oderId" in the view's bundle. lazyData triggers
 * PayPre.oderInfoResult, and setInfo fills the image, name, times and amount and keeps the model.
 * The retry button sends the kept item id and type to presenter.againOder. The presenter replies
 * through againOder, which swaps this page for a PayWaitFrag of the returned order.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.TimeUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.user.OderModel;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.PayWaitFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IPayResultView;

public class PayFailedView extends BaseView<PayPre> implements IPayResultView {
    ImageView img;
    TextView title;
    TextView sub;
    TextView money;
    TextView tv1;
    TextView tv2;
    TextView tv3;

    private String oderId;
    private OderModel oderModel;

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_pay_failed;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing key gives an empty id, which is still passed to oderInfoResult.
        oderId = savedInstanceState.getString("oderId", "");

        img = (ImageView) getView(R.id.wait_pay_iv);
        title = (TextView) getView(R.id.wait_pay_title);
        sub = (TextView) getView(R.id.wait_pay_sub);
        money = (TextView) getView(R.id.wait_pay_money);
        tv1 = (TextView) getView(R.id.wait_pay_tv1);
        tv2 = (TextView) getView(R.id.wait_pay_tv2);
        tv3 = (TextView) getView(R.id.wait_pay_tv3);

        setOnClickListener(this,R.id.back,R.id.wait_pay_ok);
    }

    @Override
    public void requestData() {
        presenter.oderInfoResult(oderId);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void setInfo(OderModel oderModel) {
        // The model is kept so the retry button can read its item id and type.
        this.oderModel = oderModel;
        GlideUtil.loadRectImage(mActivity, oderModel.getImageUrl(), img, 2f);
        title.setText(oderModel.getItemName());
        sub.setText(TimeUtil.getTimeYYYYMMDDHHMMSS(oderModel.getCreateTime()));
        money.setText(oderModel.getTotalAmount() + "");

        tv1.setText("订单编号："+oderModel.getOrderNumber());
        tv2.setText("下单时间："+TimeUtil.getTimeYYYYMMDDHHMMSS(oderModel.getPlaceOrderTime()));
    }

    @Override
    public void againOder(OderModel model) {
        // Passes the id of the model the presenter returned, not the stored oderId.
        activityView(IAcBaseView.class).replaceFragmentNoBack(PayWaitFrag.newInstance(model.getId()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.wait_pay_ok:
                // Retry taps made before setInfo has delivered an order are ignored.
                if (oderModel != null) {
                    presenter.againOder(oderModel.getItemId(),oderModel.getItemType());
                }
                break;
            case R.id.back:
                popBackView();
                break;
        }
    }
}
