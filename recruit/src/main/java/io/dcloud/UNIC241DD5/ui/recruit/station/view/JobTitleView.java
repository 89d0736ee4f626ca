/*
 * Edits the job title and picks the job's second-level category while a job is being posted,
 * reading and writing the shared JobCacheUtils draft. initView fills the title from the cache.
 * lazyData shows a loading dialog and asks the presenter for the categories, and setLevel2 shows
 * them in a three-column grid with the cached category checked. Saving needs a selected category
 * and a non-empty title; it stores both category ids in the cache, hands the title to the step-one
 * view and pops back.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.base.util.ToastUtils;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.recruit.LevelTwoModel;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.adapter.JobLabelAdp;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PublishJobPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IJobTitleView;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPubJobS1View;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;

import java.util.List;

/*
 * 岗位标题编辑view
 * */
public class JobTitleView extends BaseView<PublishJobPre> implements IJobTitleView {

    RecyclerView recyclerView;
    JobLabelAdp adp;
    EditText text;

    @Override
    public void initView(Bundle bundle) {
        addSubView(new TitleView(), bundle, 0);
        presenter.getView(ITitleView.class).setRightText("保存");

        text = (EditText) getView(R.id.title_et);

        recyclerView = (RecyclerView) getView(R.id.title_rv);

        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        adp = new JobLabelAdp();
        recyclerView.setAdapter(adp);
        // The title is prefilled only when the cache holds a non-empty one.
        if (!TextUtils.isEmpty(JobCacheUtils.getInstance().getTitle())){
            text.setText(JobCacheUtils.getInstance().getTitle());
        }

        setOnClickListener(this, R.id.tv_title_right);
    }

    @Override
    public void requestData() {
        showLoadingDialog();
        presenter.getLevel2();
    }

    @Override
    protected void failed(HttpThrowable exception) {
        dismissLoadingDialog();
    }

    @Override
    public void lazyData(Bundle arguments) {
        requestData();
    }

    @Override
    public void setLevel2(List<LevelTwoModel> data) {
        dismissLoadingDialog();
        // num counts the entries before the cached category; for example, a match on the third
        // item breaks with num 2 and that item checked. Without a match, num ends equal to the
        // list size.
        int num = 0;
        for (LevelTwoModel model : data) {
            if (model.getId().equals(JobCacheUtils.getInstance().getLevel2CategoryId())) {
                model.setCheck(true);
                break;
            }
            num++;
        }
        adp.setList(data);
        // With no cached category, or no match (num equal to the size), no default selection is
        // set here.
        if (!TextUtils.isEmpty(JobCacheUtils.getInstance().getLevel2CategoryId())) {
            if (num < adp.getData().size()) //默认选中
                adp.setLast(num);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_right) {//保存
            // -1 from adp.getLast() means no category has been chosen.
            if (adp.getLast() == -1) {
                ToastUtils.show(mActivity, "请选择岗位类型");
                return;
            }
            if (TextUtils.isEmpty(text.getText())) {
                ToastUtils.show(mActivity, "岗位标题不能为空");
                return;
            }
            // The selected item supplies both ids: its parent id becomes the level-one category
            // and its own id the level-two category.
            LevelTwoModel model = adp.getData().get(adp.getLast());
            //保存岗位类型
            JobCacheUtils.getInstance().setLevel1CategoryId(model.getParentId());
            JobCacheUtils.getInstance().setLevel2CategoryId(model.getId());

            // The title is sent straight to the step-one view rather than the cache, and then this
            // view is popped.
            activityView(IPubJobS1View.class).setTitle(text.getText().toString());
            popBackView();
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_job_title;
    }
}
