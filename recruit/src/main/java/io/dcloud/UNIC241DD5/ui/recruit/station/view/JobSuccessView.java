/*
 * Confirmation page shown after a job is posted, offering a preview of the post or a new post.
 * Leaving through the title back arrow or the system back key tells the main activity's station
 * view to refresh with needOtherRefresh(0) and then closes the activity. Republishing clears the
 * shared job cache, flags the step-one view with setViewClean(true), and pops back to fragment 0.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.view;

import android.os.Bundle;
import android.view.View;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.base.view.IAcBaseView;
import io.dcloud.UNIC241DD5.ui.MainActivity;
import io.dcloud.UNIC241DD5.ui.pub.view.TitleView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.recruit.home.view.iface.IRStationView;
import io.dcloud.UNIC241DD5.ui.recruit.station.fragment.JobPreFrag;
import io.dcloud.UNIC241DD5.ui.recruit.station.presenter.PreViewPre;
import io.dcloud.UNIC241DD5.ui.recruit.station.view.iface.IPubJobS1View;
import io.dcloud.UNIC241DD5.utils.JobCacheUtils;

/*
* 发布岗位成功内容页面
* */
public class JobSuccessView extends BaseView<PreViewPre> {

    private String id;

    @Override
    public void initView(Bundle bundle) {

        // Id of the posted job, or an empty string if the bundle has none; it is used only to open
        // the preview.
        id = bundle.getString("id", "");

        addSubView(new TitleView(), bundle, 0);
        presenter.getView(ITitleView.class).setTitle("");
        presenter.getView(ITitleView.class).setStarVisible(false);
        presenter.getView(ITitleView.class).setShareVisible(false);

        setOnClickListener(this,
                R.id.iv_title_back,
                R.id.job_success_tv_pre,
                R.id.job_success_tv_re
        );

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back: {
                // Repeats the steps in onBackPressed, so both ways out leave the station view
                // refreshed.
                IRStationView iView = otherActivityView(MainActivity.class, IRStationView.class);
                if (iView != null) iView.needOtherRefresh(0);
                mActivity.finish();
            }
            break;
            case R.id.job_success_tv_pre: {//岗位预览
                activityView(IAcBaseView.class)
                        .replaceFragment(JobPreFrag.newInstance(id, 1, null));
            }
            break;
            case R.id.job_success_tv_re: {//重新发布
                JobCacheUtils.getInstance().clean();
                activityView(IPubJobS1View.class).setViewClean(true);
                activityView(IAcBaseView.class).popFragment(0);
            }
            break;
        }
    }

    @Override
    public boolean onBackPressed() {
        IRStationView iView = otherActivityView(MainActivity.class, IRStationView.class);
        if (iView != null) iView.needOtherRefresh(0);
        mActivity.finish();
        // Returning true marks the back press as handled, so the default back behaviour does not
        // also run.
        return true;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_post_job_success;
    }
}
