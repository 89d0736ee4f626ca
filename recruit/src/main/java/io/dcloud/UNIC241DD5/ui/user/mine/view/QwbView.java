/*
 * Shows a coin balance and a three-column grid of top-up options, then starts a payment for the
 * chosen option. requestData asks the presenter for the balance and the option list; they come
 * back through setMoney and setData. setData pre-selects the first option, and the cash button
 * sends that option's id to the presenter, using the radio group to pick the payment route. pay()
 * hands an order to OtherLoginPayUtils. On success it refreshes every open activity and reloads
 * the balance, and onDetach releases the helper.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.weiget.GridItem;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.QwbModel;
import io.dcloud.UNIC241DD5.model.user.WalletModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.mine.adapter.QwbAdp;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.MoneyListFrag;
import io.dcloud.UNIC241DD5.ui.user.mine.presenter.PayPre;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IQwbView;
import io.dcloud.UNIC241DD5.utils.OtherLoginPayUtils;

import java.util.List;

import pers.nchz.thatmvp.delegate.ThatBaseActivity;

public class QwbView extends BaseView<PayPre> implements IQwbView {
    TextView money;
    RadioGroup radioGroup;
    RecyclerView recyclerView;
    /**
     * Holds the top-up options; its getLast() index marks the selected option that the cash button
     * pays for.
     */
    QwbAdp qwbAdp;

    @Override
    public void initView(Bundle savedInstanceState) {
        addSubView(new TitleView(), savedInstanceState, 0);
        presenter.getView(ITitleView.class).setTitle("");
        // The right title text opens the detail list, handled by the tv_title_right case in
        // onClick.
        presenter.getView(ITitleView.class).setRightText("明细");
        money = (TextView) getView(R.id.money_tv);
        radioGroup = (RadioGroup) getView(R.id.money_cash_rg);
        recyclerView = (RecyclerView) getView(R.id.qwb_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        qwbAdp = new QwbAdp();
        recyclerView.setAdapter(qwbAdp);
        recyclerView.addItemDecoration(new GridItem(mActivity, 23));
        setOnClickListener(this, R.id.money_tv_cash_no, R.id.tv_title_right);
    }

    @Override
    public void requestData() {
        // Two independent requests: the balance arrives through setMoney and the option list
        // through setData, in whichever order the presenter replies.
        presenter.walletQwb();
        presenter.getQwbList();
    }

    @Override
    public void setData(BaseListModel<QwbModel> data) {
        // Pre-selects the first option and sets last to 0, so the cash button works without a tap.
        // With an empty list the bounds check in onClick makes the cash button do nothing.
        if (data.getResult() != null && !data.getResult().isEmpty()) {
            data.getResult().get(0).setCheck(true);
            qwbAdp.setLast(0);
        }
        qwbAdp.setList(data.getResult());
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void setMoney(WalletModel data) {
        money.setText(data.getAndroidCoin() + "");
    }

    @Override
    public void pay(int paykind, OderPayModel orderInfo) {
        // Only a successful status does anything; a failed payment shows no message and leaves the
        // balance as it is.
        OtherLoginPayUtils.PayResult payResult = status -> {
            if (status) {
                ToastUtils.show(mActivity, "充值成功");
                // Each registered activity is told to refresh so other screens pick up the new
                // balance; if the list is null the method returns before walletQwb, so this
                // screen's balance is not reloaded.
                List<ThatBaseActivity> allActivity = App.getApp().getAllActivity();
                if (allActivity == null) return;
                for (ThatBaseActivity thatBaseActivity : allActivity) {
                    thatBaseActivity.allFresh();
                }
                presenter.walletQwb();
            }
        };
        // A paykind of 2 goes to payWx; any other value, for example 1, goes to payZfb.
        if (paykind == 2)
            OtherLoginPayUtils.getInstance().payWx(mActivity, orderInfo, payResult);
        else OtherLoginPayUtils.getInstance().payZfb(mActivity, orderInfo, payResult);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                activityView(IAcBaseView.class).replaceFragment(MoneyListFrag.newInstance(1));
                break;
            case R.id.money_tv_cash_no:
                // Skips payment when nothing is selected (last below 0) or the index is past the
                // list, for example last 3 with only 3 options.
                if (qwbAdp.getLast() < 0 || qwbAdp.getLast() >= qwbAdp.getData().size())
                    break;
                // rb_1 selects payQwbWx; any other checked button, or none at all (-1), falls
                // through to payQwbZfb.
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_1) {
                    presenter.payQwbWx(qwbAdp.getData().get(qwbAdp.getLast()).getId());
                } else {
                    presenter.payQwbZfb(qwbAdp.getData().get(qwbAdp.getLast()).getId());
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        // Releases the helper before the base detach so that no pending payment callback is left
        // to reach this view.
        OtherLoginPayUtils.getInstance().onDeath();
        super.onDetach();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_view_qwb;
    }
}
