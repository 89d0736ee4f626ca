/*
 * Shows a job's title, name, pay and logo from the "jobInfo" parcelable and lets the user rate it.
 * Every rating change is sent to the presenter straight away, and setResult(true) shows a success
 * toast and leaves the screen. Tapping the info area opens the job detail fragment.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.utils.GlideUtil;
import com.willy.ratingbar.ScaleRatingBar;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.model.JobInfoModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.ComplainPre;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IEvaluateView;

public class EvaluateView extends BaseView<ComplainPre> implements IEvaluateView {
    TextView textTitle, textName, textMoney;
    ScaleRatingBar ratingBar;
    ImageView img;
    private JobInfoModel model;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every later step reads this model, so the bundle has to carry "jobInfo".
        model = savedInstanceState.getParcelable("jobInfo");

        addSubView(new TitleView(), savedInstanceState, 0);
        //设置标题
        presenter.getView(ITitleView.class).setTitle(getString(R.string.evaluate));
        presenter.getView(ITitleView.class).setStarVisible(false);

        ratingBar = getView(R.id.evaluate_rating);
        textTitle = getView(R.id.evaluate_title);
        textName = getView(R.id.recruit_name);
        textMoney = getView(R.id.evaluate_money);
        img = getView(R.id.recruit_iv);

        setOnClickListener(this, R.id.evaluate_info);
        // There is no submit button: each rating change, by the user or not, calls evaluate with
        // the job id and the new rating.
        ratingBar.setOnRatingChangeListener((baseRatingBar, rating, fromUser) -> presenter.evaluate(model.getId(), rating));
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        textTitle.setText(model.getTitle());
        textName.setText(model.getName());
        textMoney.setText(model.getMoney());
        GlideUtil.loadRoundImage(mActivity, model.getLogo(), img);
    }

    @Override
    public void setResult(boolean status) {
        if (status) {
            ToastUtils.show(mActivity, "评价成功");
            // Only a successful result closes the screen; false leaves it open with no message.
            popBackView();
        }
    }

    @Override
    public void onClick(View v) {
        // Opens JobPreFrag with the job id, the fixed value 3 and the store id.
        if (v.getId() == R.id.evaluate_info)
            activityView(IAcBaseView.class).replaceFragment(JobPreFrag.newInstance(model.getId(), 3, model.getStoreId()));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_user_evaluate;
    }

}
