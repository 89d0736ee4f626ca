/*
 * Shows the detail screen of a single course or of a collection and runs its purchase flow.
 * initView reads id, collId and curseType from the bundle, and requestData asks the presenter for
 * course details (or collection details when curseType is 4) plus wallet data. setData or
 * setCollData then fills the header and rebuilds the shared list that drives both the ViewPager2
 * pages and the tab titles. buyState from the latest load decides whether child courses and exams
 * can be opened and whether finishing is recorded. A purchase starts at the price button and goes
 * through pay(OderModel), then either the password path (showPasswordDialog, payQwb, payResult) or
 * the third-party path (payOther, pay(int, OderPayModel)), and a success reloads everything
 * through requestData.
 */
package io.dcloud.UNIC241DD5.ui.user.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.utils.GlideUtil;
import com.eldalix.base.utils.RxTimerUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.model.BaseMultipleEntity;
import io.dcloud.UNIC241DD5.base.view.BaseViewNormal;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.configs.StudentConfigs;
import io.dcloud.UNIC241DD5.model.OderPayModel;
import io.dcloud.UNIC241DD5.model.user.CollCourseModel;
import io.dcloud.UNIC241DD5.model.user.CollDetailsModel;
import io.dcloud.UNIC241DD5.model.user.CourseDetailModel;
import io.dcloud.UNIC241DD5.model.user.DetailsModel;
import io.dcloud.UNIC241DD5.model.user.ExamModel;
import io.dcloud.UNIC241DD5.model.user.OderModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.home.adapter.CurseDetailsAdp;
import io.dcloud.UNIC241DD5.ui.user.home.fragment.StudentDetailsFrag;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.StudentListPre;
import io.dcloud.UNIC241DD5.ui.user.home.view.iface.IDetailsView;
import io.dcloud.UNIC241DD5.ui.user.home.widget.PasswordDialog;
import io.dcloud.UNIC241DD5.ui.user.home.widget.PayDialog;
import io.dcloud.UNIC241DD5.ui.user.mine.fragment.ExamDetailsFrag;
import io.dcloud.UNIC241DD5.utils.OtherLoginPayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 课程/专题详情
 */
public class DetailsView extends BaseViewNormal<StudentListPre> implements IDetailsView {
    /**
     * The same list instance is held by the adapter and read by the TabLayoutMediator, so it is
     * cleared and refilled in place to keep pages and tab titles in step.
     */
    List<BaseMultipleEntity> list = new ArrayList<>();

    TextView price, free;
    TextView title;
    TextView digest, subs;
    ImageView img;
    ViewPager2 viewPager2;
    TabLayout tabLayout;
    CurseDetailsAdp detailsAdp;
    /**
     * A non-empty collId means this course was opened inside a collection; the bottom purchase bar
     * is then never shown.
     */
    private String id, collId;
    /**
     * buyState 1 means bought or claimed and opens the gates in replaceFrag and finishCurse.
     */
    private int curseType, buyState;
    LinearLayoutCompat bottom;
    OderModel oderModel;
    PayDialog payDialog;
    PasswordDialog passwordDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing id falls back to "0" and a missing curseType to 1; a curseType of 4 switches
        // every load to collection details.
        id = savedInstanceState.getString("id", "0");
        collId = savedInstanceState.getString("collId", "");
        curseType = savedInstanceState.getInt("curseType", 1);
        addSubView(new TitleView(), savedInstanceState, 0);
        img = getView(R.id.details_img);
        title = getView(R.id.details_tv_title);
        digest = getView(R.id.details_tv_digest);
        subs = getView(R.id.details_tv_subs);

        bottom = getView(R.id.details_ll);
        free = getView(R.id.details_tv_left);
        price = getView(R.id.details_tv_right);

        viewPager2 = getView(R.id.details_vp);
        tabLayout = getView(R.id.details_tab);

        // setBottom also returns early when collId is set, so the bar stays hidden for the whole
        // life of the screen.
        if (!TextUtils.isEmpty(collId)) bottom.setVisibility(View.GONE);

        detailsAdp = new CurseDetailsAdp();
        // The adapter gets the list before initListener attaches the mediator, so both work on the
        // same entries.
        detailsAdp.setList(list);
        viewPager2.setAdapter(detailsAdp);

        initListener();

        // The loading view shown here is closed by setData, setCollData or failed.
        showLoading();
    }

    private void initListener() {
        new TabLayoutMediator(tabLayout, viewPager2, true,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        // Item types start at 1, so the type minus one indexes
                        // StudentConfigs.CURSE; an exam page of type 3 takes entry 2.
                        tab.setText(StudentConfigs.CURSE.get(list.get(position).getItemType() - 1).getText());
                    }
                }
        ).attach();
        setOnClickListener(this, R.id.details_tv_right);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        requestData();
    }

    @Override
    public void requestData() {
        // Type 4 is answered by setCollData, and every other type by setData, where it is also
        // saved as recent on its own (saveCurse) or under its collection (saveColl).
        if (curseType == 4) presenter.collDetails(id);
        else {
            presenter.courseDetails(id);
            //记录最近课程，只有非专题课程会走该处，因此无需额外判断类型
            if (TextUtils.isEmpty(collId)) presenter.saveCurse(id, curseType);
            else presenter.saveColl(collId, id);
        }
        // The wallet is fetched on every load, including the reload after a purchase.
        presenter.wallet();
    }

    @Override
    public void setData(CourseDetailModel model) {
        dismissLoading();
        if (model == null) return;

        // Stored on each load, so after a successful purchase and reload the buyState gates open
        // without reopening the screen.
        buyState = model.getBuyState();

        presenter.getView(ITitleView.class).setStar(model.isCollected());
        title.setText(model.getCourseName());
        digest.setText(model.getCourseDigest());
        subs.setVisibility(View.GONE);
        GlideUtil.loadImage(mActivity, model.getCourseCoverUrl(), img);

        // Clearing first stops repeated loads from adding duplicate tabs.
        list.clear();

        // Page type 1 always comes first and holds one DetailsModel; the exam page (type 3) is
        // added only for a non-empty exam list, so a course with two exams shows two tabs and one
        // with none shows one.
        BaseMultipleEntity entity = new BaseMultipleEntity();
        entity.setType(1);
        List tempList = new ArrayList();
        tempList.add(new DetailsModel(model.getBuyState(), model.getCourseDetails(), model.getPrice(), curseType));
        entity.setData(tempList);
        list.add(entity);

        if (model.getTrainExamList() != null && !model.getTrainExamList().isEmpty()) {
            entity = new BaseMultipleEntity();
            entity.setType(3);
            entity.setData(model.getTrainExamList());
            list.add(entity);
        }

        detailsAdp.setList(list);
        setBottom(model.getBuyState(), model.getPrice(), model.getMembershipFreeBuyState());
    }

    private void setBottom(int state, float coursePrice, boolean freeBuyState) {
        if (!TextUtils.isEmpty(collId)) return;

        // Rebuilt on every load so the dialog carries the latest price; pay(OderModel) shows this
        // instance.
        payDialog = PayDialog.newInstance(coursePrice, 0);
        // A bought item hides the bar; otherwise the member-free label may show and the button
        // reads "免费领取" for price 0 or, for example, "立即购买 ￥99.0" for 99.0.
        if (state == 1) bottom.setVisibility(View.GONE);
        else {
            bottom.setVisibility(View.VISIBLE);
            //会员可免费领取时显示
            if (freeBuyState) free.setVisibility(View.VISIBLE);

            //价格为0时显示免费领取
            if (coursePrice == 0) price.setText("免费领取");
            else price.setText("立即购买 ￥" + coursePrice);
            price.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCollData(CollDetailsModel model) {
        dismissLoading();
        if (model == null) return;

        buyState = model.getBuyState();

        presenter.getView(ITitleView.class).setStar(model.isCollected());
        title.setText(model.getCollectionName());
        digest.setText(model.getCollectionDigest());
        subs.setVisibility(View.GONE);
        GlideUtil.loadImage(mActivity, model.getCollectionCoverUrl(), img);

        list.clear();

        // Collection pages come in the order details (type 1), courses (type 2, only when
        // non-empty), exams (type 3, only when non-empty).
        BaseMultipleEntity entity = new BaseMultipleEntity();
        entity.setType(1);
        List tempList = new ArrayList();
        tempList.add(new DetailsModel(model.getBuyState(), model.getCollectionDetails(), model.getPrice(), curseType));
        entity.setData(tempList);
        list.add(entity);

        if (model.getCourseList() != null && !model.getCourseList().isEmpty()) {
            entity = new BaseMultipleEntity();
            entity.setType(2);
            entity.setData(model.getCourseList());
            list.add(entity);
        }

        if (model.getTrainExamList() != null && !model.getTrainExamList().isEmpty()) {
            entity = new BaseMultipleEntity();
            entity.setType(3);
            entity.setData(model.getTrainExamList());
            list.add(entity);
        }

        detailsAdp.setList(list);
        setBottom(model.getBuyState(), model.getPrice(), model.getMembershipFreeBuyState());
    }

    @Override
    public void pay(OderModel oderModel) {
        // Kept so payOther can read the order number later.
        this.oderModel = oderModel;

        dismissLoadingDialog();
        // Order state 2 only reloads the details. State 1 prepares the password dialog with unit
        // price and order id and then shows the pay dialog. Any other state stops after the
        // loading dialog is closed.
        if (oderModel.getOrderState() == 2) {
            requestData();
            return;
        }

        if (oderModel.getOrderState() != 1) return;

        // Created before the pay dialog appears, so showPasswordDialog, reached from that dialog,
        // already has an instance.
        passwordDialog = PasswordDialog.newInstance(oderModel.getUnitPrice(), 1, oderModel.getId());
        payDialog.show(mActivity.getSupportFragmentManager(), "pay");
    }

    @Override
    public void showPasswordDialog() {
        passwordDialog.show(mActivity.getSupportFragmentManager(), "password");
    }

    @Override
    public void payQwb(String password, String orderId) {
        // The result of this request comes back through payResult.
        presenter.oderQwb(orderId, password, curseType);
    }

    @Override
    public void payResult(Boolean succ) {
        // Success closes both dialogs and reloads; failure keeps the password dialog open and
        // empties its input for another try.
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
    public void replaceFrag(CollCourseModel model) {
        // A child course opens when it is free, the collection is bought, or its price is 0; id is
        // passed as the parent collection id.
        if (model.getFreeState() == 1 || buyState == 1 || model.getPrice() == 0) {
            //id为当前专题的id
            activityView(IAcBaseView.class).replaceFragment(
                    StudentDetailsFrag.newInstance(model.getTrainCourseId(), id, model.getCourseType(), true));
        } else {
            ToastUtils.show(mActivity, "请先购买/领取后才可以观看");
        }
    }

    @Override
    public void replaceFrag(ExamModel model) {
        // Exams check only buyState, not price or free flags.
        if (buyState == 1)
            activityView(IAcBaseView.class).replaceFragment(
                    ExamDetailsFrag.newInstance(model.getId(), curseType, id));
        else ToastUtils.show(mActivity, "请先购买/领取后才可查看");
    }

    @Override
    public void finishCurse() {
        // Finishing is recorded only for bought items of curseType 1, through finishColl when the
        // course sits inside a collection.
        if (buyState != 1) return;

        if (curseType == 1) {
            if (TextUtils.isEmpty(collId)) presenter.finishCurse(id, curseType);
            else presenter.finishColl(collId, id, curseType);
        }
    }

    @Override
    public void payOther(int type) {
        // Type 1 goes to payMoneyZfb and any other value to payMoneyWx; the presenter answers
        // through pay(int, OderPayModel).
        if (type == 1) presenter.payMoneyZfb(oderModel.getOrderNumber(), curseType);
        else presenter.payMoneyWx(oderModel.getOrderNumber(), curseType);
    }

    @Override
    public void pay(int type, OderPayModel model) {
        // The callback closes the pay dialog on both outcomes and reloads only on success.
        OtherLoginPayUtils.PayResult result = (flag) -> {
            payDialog.dismiss();
            String msg = "购买失败";
            if (flag) {
                msg = "购买成功";
                requestData();
            }
            ToastUtils.show(mActivity, msg);
        };
        if (type == 1) OtherLoginPayUtils.getInstance().payZfb(mActivity, model, result);
        else OtherLoginPayUtils.getInstance().payWx(mActivity, model, result);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.details_tv_right) {
            // The loading dialog is closed by pay(OderModel) or failed; the order itself is
            // submitted after a 1000 ms timer.
            showLoadingDialog();
            RxTimerUtil.timer(1000L, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    presenter.submitOder(id, curseType);
                }
            });
        }
    }

    @Override
    protected void failed(HttpThrowable t) {
        // Any failed request clears both loading indicators and an open password input so the user
        // can retry.
        if (isLoading) dismissLoading();
        dismissLoadingDialog();
        if (passwordDialog != null && passwordDialog.getShowsDialog()) passwordDialog.cleanPassword();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (isLoading) dismissLoading();
        dismissLoadingDialog();
        // Both dialogs are dismissed and dropped when the view detaches so they do not stay on
        // screen after it.
        if (passwordDialog != null) passwordDialog.dismiss();
        if (payDialog != null) payDialog.dismiss();
        payDialog = null;
        passwordDialog = null;
    }

    @Override
    public int getContentId() {
        return R.layout.view_student_details;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }
}
