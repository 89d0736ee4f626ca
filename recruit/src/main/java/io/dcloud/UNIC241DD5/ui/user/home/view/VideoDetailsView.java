/*
 * Video course detail screen for course type 3. requestData loads the details and records the
 * visit, either standalone or inside a collection. setData fills in the title and tabs. A bought
 * course then fetches a playback credential, and setSts hands the file URL to the player; an
 * unbought one shows the buy bar instead. Buying runs through onClick, submitOder, pay(OderModel)
 * and a pay dialog, then either the password callbacks (showPasswordDialog, payQwb, payResult) or
 * payOther and pay(int, OderPayModel). A successful purchase ends in requestData again. The
 * progress listener tracks the furthest percentage watched, and onDetach reports it.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.RxTimerUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.model.BaseMultipleEntity;
import io.dcloud.UNIC241DD5.base.view.BaseViewNormal;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.configs.StudentConfigs;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.user.CourseDetailModel;
import io.dcloud.UNIC241DD5.model.user.DetailsModel;
import io.dcloud.UNIC241DD5.model.user.ExamModel;
import io.dcloud.UNIC241DD5.model.user.OderModel;
import io.dcloud.UNIC241DD5.model.user.StsModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.CurseDetailsAdp;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.StudentListPre;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IVideoDetailsView;
import io.dcloud.UNIC241DD5.ui.user.home.widget.PasswordDialog;
import io.dcloud.UNIC241DD5.ui.user.home.widget.PayDialog;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.ExamDetailsFrag;
import io.dcloud.UNIC241DD5.utils.OtherLoginPayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 视频课程详情（courseType 3）：购买后取播放凭证再播放，离开时记录观看进度
 */
public class VideoDetailsView extends BaseViewNormal<StudentListPre> implements IVideoDetailsView {
    /**
     * Passed to every presenter call, to DetailsModel and to ExamDetailsFrag as the course type.
     */
    private static final int TYPE = 3;

    List<BaseMultipleEntity> list = new ArrayList<>();
    StandardGSYVideoPlayer player;
    TextView title, digest, noBuy, price;
    LinearLayoutCompat bottom;
    ViewPager2 viewPager2;
    TabLayout tabLayout;
    CurseDetailsAdp detailsAdp;
    /**
     * An empty collId means the course was opened standalone. A non-empty one routes visits,
     * completion and progress to the collection calls and keeps the buy bar hidden.
     */
    private String id, collId;
    /**
     * Only 1 is treated as bought: it enables playback, exams, completion and progress reporting.
     * It stays 0 until setData runs.
     */
    private int buyState;
    /**
     * Holds the highest percentage seen, so seeking backwards never lowers the reported value.
     */
    private int progressRate;
    CourseDetailModel model;
    OderModel oderModel;
    PayDialog payDialog;
    PasswordDialog passwordDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        id = savedInstanceState.getString("id", "0");
        collId = savedInstanceState.getString("collId", "");
        addSubView(new TitleView(), savedInstanceState, 0);
        player = getView(R.id.video_player);
        title = getView(R.id.details_tv_title);
        digest = getView(R.id.details_tv_digest);
        noBuy = getView(R.id.video_tv_no_buy);
        bottom = getView(R.id.details_ll);
        price = getView(R.id.details_tv_right);
        viewPager2 = getView(R.id.details_vp);
        tabLayout = getView(R.id.details_tab);

        detailsAdp = new CurseDetailsAdp();
        detailsAdp.setList(list);
        viewPager2.setAdapter(detailsAdp);
        // Tab text is looked up by item type minus one: type 1 uses CURSE index 0, type 3 uses
        // index 2.
        new TabLayoutMediator(tabLayout, viewPager2, true,
                (tab, position) -> tab.setText(StudentConfigs.CURSE.get(list.get(position).getItemType() - 1).getText())).attach();
        // 观看进度（百分比），离开页面时上报
        player.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
            progressRate = Math.max(progressRate, progress);
            // finishCurse is called on every progress callback that reports 100 or more.
            if (progress >= 100) finishCurse();
        });
        setOnClickListener(this, R.id.details_tv_right);
        // Dismissed by setData or by failed.
        showLoading();
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void requestData() {
        presenter.courseVideoDetails(id);
        // The visit is recorded on every request, including the reload after a purchase.
        if (TextUtils.isEmpty(collId)) presenter.saveCurse(id, TYPE);
        else presenter.saveColl(collId, id);
    }

    @Override
    public void setData(CourseDetailModel model) {
        dismissLoading();
        // Loading is dismissed before this check, so a null model leaves the page empty but not
        // spinning.
        if (model == null) return;
        this.model = model;
        buyState = model.getBuyState();
        // A null collected flag counts as not starred.
        presenter.getView(ITitleView.class).setStar(Boolean.TRUE.equals(model.isCollected()));
        title.setText(model.getCourseName());
        digest.setText(model.getCourseDigest());

        // The tab list is rebuilt each time. The detail tab is always present and the exam tab
        // only when the exam list is non-empty, giving one or two tabs.
        list.clear();
        BaseMultipleEntity entity = new BaseMultipleEntity();
        entity.setType(1);
        List tempList = new ArrayList();
        tempList.add(new DetailsModel(model.getBuyState(), model.getCourseDetails(), model.getPrice(), TYPE));
        entity.setData(tempList);
        list.add(entity);
        if (model.getTrainExamList() != null && !model.getTrainExamList().isEmpty()) {
            entity = new BaseMultipleEntity();
            entity.setType(3);
            entity.setData(model.getTrainExamList());
            list.add(entity);
        }
        detailsAdp.setList(list);

        // 已购买：取播放凭证后播放；未购买：显示购买栏（专栏内打开时不单独购买）
        if (buyState == 1) {
            noBuy.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            presenter.stsToken();
        } else {
            noBuy.setVisibility(View.VISIBLE);
            // Inside a collection the bar stays hidden and payDialog stays null.
            if (TextUtils.isEmpty(collId)) {
                // A null price counts as 0 and shows the free label; a price of 19.9 shows the buy
                // label with 19.9.
                float coursePrice = model.getPrice() == null ? 0 : model.getPrice();
                payDialog = PayDialog.newInstance(coursePrice, 1);
                price.setText(coursePrice == 0 ? "免费领取" : "立即购买 ￥" + coursePrice);
                bottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setSts(StsModel courseOss) {
        // 凭证有效时交给播放器播放课程视频
        if (courseOss == null || model == null || TextUtils.isEmpty(model.getFileUrl())) return;
        player.setUp(model.getFileUrl(), true, model.getCourseName());
    }

    @Override
    public void replaceFrag(ExamModel data) {
        // Exams open only for a bought course; otherwise a toast asks the user to buy first.
        if (buyState == 1)
            activityView(IAcBaseView.class).replaceFragment(ExamDetailsFrag.newInstance(data.getId(), TYPE, id));
        else ToastUtils.show(mActivity, "请先购买/领取后才可查看");
    }

    @Override
    public void pay(OderModel oderModel) {
        this.oderModel = oderModel;
        dismissLoadingDialog();
        // Order state 2 reloads the details instead of paying. Only state 1 continues to payment,
        // and any other state is ignored.
        if (oderModel.getOrderState() == 2) {
            requestData();
            return;
        }
        if (oderModel.getOrderState() != 1) return;
        // This is the only place passwordDialog is created, so showPasswordDialog and payResult
        // depend on it. payDialog was created in setData for a standalone, unbought course.
        passwordDialog = PasswordDialog.newInstance(oderModel.getUnitPrice(), 2, oderModel.getId());
        payDialog.show(mActivity.getSupportFragmentManager(), "pay");
    }

    @Override
    public void showPasswordDialog() {
        passwordDialog.show(mActivity.getSupportFragmentManager(), "password");
    }

    @Override
    public void payQwb(String passText, String id) {
        presenter.oderQwb(id, passText, TYPE);
    }

    @Override
    public void payResult(Boolean succ) {
        // Success closes both dialogs and reloads, so buyState becomes 1 and playback starts.
        // Failure only clears the entered password so it can be retried.
        if (succ) {
            passwordDialog.dismiss();
            payDialog.dismiss();
            ToastUtils.show(mActivity, "购买成功");
            requestData();
        } else {
            ToastUtils.show(mActivity, "请重新输入");
            passwordDialog.cleanPassword();
        }
    }

    @Override
    public void payOther(int type) {
        // Uses the order number from the last pay(OderModel) call. Type 1 goes to payMoneyZfb and
        // every other type to payMoneyWx.
        if (type == 1) presenter.payMoneyZfb(oderModel.getOrderNumber(), TYPE);
        else presenter.payMoneyWx(oderModel.getOrderNumber(), TYPE);
    }

    @Override
    public void pay(int type, OderPayModel model) {
        // The pay dialog is closed whatever the outcome, and the details reload only on success.
        OtherLoginPayUtils.PayResult result = (flag) -> {
            if (payDialog != null) payDialog.dismiss();
            ToastUtils.show(mActivity, flag ? "购买成功" : "购买失败");
            if (flag) requestData();
        };
        if (type == 1) OtherLoginPayUtils.getInstance().payZfb(mActivity, model, result);
        else OtherLoginPayUtils.getInstance().payWx(mActivity, model, result);
    }

    private void finishCurse() {
        // Completion is reported only for a bought course.
        if (buyState != 1) return;
        if (TextUtils.isEmpty(collId)) presenter.finishCurse(id, TYPE);
        else presenter.finishColl(collId, id, TYPE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.details_tv_right) {
            showLoadingDialog();
            // The order is submitted 1000 ms after the loading dialog appears. The dialog is
            // dismissed in pay or failed.
            RxTimerUtil.timer(1000L, number -> presenter.submitOder(id, TYPE));
        }
    }

    @Override
    protected void failed(HttpThrowable t) {
        if (isLoading) dismissLoading();
        dismissLoadingDialog();
        // After a failed request, any showing password dialog is cleared so the user can re-enter.
        if (passwordDialog != null && passwordDialog.getShowsDialog()) passwordDialog.cleanPassword();
    }

    @Override
    public void onDetach() {
        // 离开时上报观看进度
        if (buyState == 1 && progressRate > 0) {
            if (TextUtils.isEmpty(collId)) presenter.saveCurseTask(id, progressRate, TYPE);
            else presenter.saveCollTask(collId, id, progressRate, TYPE);
        }
        if (player != null) player.release();
        super.onDetach();
        if (isLoading) dismissLoading();
        dismissLoadingDialog();
        if (passwordDialog != null) passwordDialog.dismiss();
        if (payDialog != null) payDialog.dismiss();
        // The references are cleared after the dialogs are dismissed.
        payDialog = null;
        passwordDialog = null;
    }

    @Override
    public int getContentId() {
        return R.layout.view_video_details;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }
}
