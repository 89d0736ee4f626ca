/*
 * Screen listing resources page by page, under a toolbar with a back button and an upload button.
 * initLoad requests page 1 and load-more requests each following page. The presenter answers
 * through showContent or onRequestError, which add to mList for the adapter and switch the
 * LoadingLayout. The upload button routes by login state and by the logged-in user's resource
 * authorization record held in MyApp. Depending on these it opens login, the apply screen, the add
 * screen or the application info screen.
 */
package com.elbenex.content.ui.home.resources;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.common.bean.SelectedResourceManagementsBean;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;
import com.elbenex.content.ui.home.adapter.HomeResourceVdapter;
import com.elbenex.content.ui.mine.account.login.LoginActivity;
import com.elbenex.content.ui.mine.apply.resource.MineApplyResourceActivity;
import com.elbenex.content.ui.mine.apply.resource.info.MineApplyResourceInfoActivity;
import com.elbenex.content.ui.mine.manage.resource.add.MineResourceAddActivity;

import java.util.ArrayList;
import java.util.List;

public class ResourcesLibraryActivity extends BaseMvpActivity
        <ResourcesLibraryView, ResourcesLibraryPresenter> implements ResourcesLibraryView {


    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_tv_right_btn)
    TextView idTvRightBtn;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_x_rv)
    XRecyclerView idXRv;
    /**
     * Page of the latest request: 1 after initLoad, raised by load-more, and stepped back when a
     * later page fails. showContent uses it for clearing and end-of-list checks.
     */
    private int page;
    private HomeResourceVdapter adapter;
    /**
     * The adapter is built over this same list in initView, so it must already exist at that
     * point.
     */
    private List<SelectedResourceManagementsBean> mList;


    /**
     * Starts this screen from the given Context with no extras.
     */
    public static void openAction(Context context) {
        context.startActivity(new Intent(context, ResourcesLibraryActivity.class));
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();

    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_resources_library;
    }

    @Override
    public void initListener() {
        // Tapping the error or empty view reloads from page 1.
        idLlLoading.setStateClickListener(v -> {
            //状态布局点击监听
            initLoad();
        });
        idLlLoading.setEmptyClickListener(v -> {
            initLoad();
        });
        idXRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Raised before asking. A failure steps it back so a retry asks for the same page.
                page++;
                presenter.loadResourcePage(page);

            }
        });
    }

    @Override
    public void initLoad() {
        // Reset first, so that the reply for page 1 clears the rows already shown.
        page = 1;
        idLlLoading.showLoading();
        presenter.loadResourcePage(page);

    }

    @Override
    public void initView() {
        initToolbar(this, idRlToolbar);
        // Gives the presenter its view. loadResourcePage depends on this before any request.
        presenter.init(context, this);
        idTvTitle.setText("资源库");
        // The right-hand button is hidden by default in the layout flow, so it is shown here. Its
        // clicks reach onViewClicked through the binding.
        idTvRightBtn.setVisibility(View.VISIBLE);
        idTvRightBtn.setText("立即上传");

        // Pull-to-refresh stays off, since onRefresh is empty. Paging happens only through
        // load-more.
        idXRv.setPullRefreshEnabled(false);
        idXRv.clearHeader();
        idXRv.setLoadingMoreEnabled(true);
        idXRv.setNestedScrollingEnabled(false);
        idXRv.setHasFixedSize(false);
        idXRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HomeResourceVdapter(context, mList);
        idXRv.setAdapter(adapter);
        // Load-more starts stopped and without a footer, until showContent finds more pages and
        // calls reset.
        idXRv.noMoreLoading();
        idXRv.noMoreLoadingWithoutFoot();


    }

    @Override
    protected ResourcesLibraryPresenter createPresenter() {
        return new ResourcesLibraryPresenter();
    }

    @Override
    public void onRequestError() {
        //网络请求失败
        if (!idLlLoading.isShowContent()) {
            idLlLoading.showState();
        } else if (page > 1) {
            page--;
            idXRv.refreshComplete();
            idXRv.reset();
        }
    }

    @Override
    public void showContent(ResourcesLibraryBean bean) {
        idXRv.refreshComplete();
        // Example with totalPage 2: page 1 calls reset and keeps load-more on. Page 2 reaches the
        // total and calls noMoreLoading.
        if (page >= bean.getTotalPage()) {
            idXRv.noMoreLoading();
        } else {
            idXRv.reset();
        }
        // The first page replaces the list and scrolls to the top. Later pages only append.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idXRv.scrollToPosition(0);
        }
        if (bean.getResult() != null && !bean.getResult().isEmpty()) {
            mList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }

        // The empty view shows only when no rows have piled up at all.
        if (mList.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }

    }

    @OnClick({R.id.id_img_back, R.id.id_tv_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_right_btn://立即上传
                // A user who is not logged in is sent to login and nothing else happens. The user
                // object is read only past this check.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginActivity.openAction(context);
                    return;
                }
                // An empty authorization record id opens the apply screen. Status "2" opens the
                // add screen with null and 98. Any other status opens the info screen for the
                // existing application.
                if (TextUtils.isEmpty(MyApp.getInstance().user.getResourceAuthenticationRecordId())) {
                    //未申请授权
                    MineApplyResourceActivity.openAction(context);
                } else if (MyApp.getInstance().user.getResourceAuthenticationRecordStatus().equals("2")) {
                    //已通过授权
                    MineResourceAddActivity.opeanAction(this, null, 98);

                } else {
                    //已申请授权
                    MineApplyResourceInfoActivity.openAction(context);
                }

                break;
        }
    }
}
