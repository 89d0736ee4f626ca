/*
 * Shows a paged list of talent entries with search, role and city filters, letting the presenter
 * do all network work and render results back through the TalentLibraryView callbacks. Each filter
 * change resets the shared page counter to 1 before asking the presenter for talents, while
 * scrolling to the end increments it and requests the next page. showContent merges each page into
 * mList, which the adapter displays, and onRequestError rolls the counter back when a later page
 * fails. The role popup, the city picker result and the join button's login branch are handled by
 * the click handler and onActivityResult.
 */
package com.elbenex.content.ui.home.talent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenex.content.R;
import com.elbenex.content.common.MyApp;
import com.elbenex.content.modulesystem.manager.LoginManager;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;
import com.elbenex.content.ui.home.talent.adapter.TalentLibraryAdapter;
import com.elbenex.content.ui.home.talent.bean.TalentBean;
import com.elbenex.content.ui.home.talent.detail.TalentDetailActivity;
import com.elbenex.content.ui.mine.account.login.LoginActivity;
import com.elbenex.content.ui.mine.apply.talent.MineApplyTalentActivity;
import com.elbenex.content.ui.mine.apply.talent.info.MineApplyTalentInfoActivity;
import com.elbenex.content.ui.other.city.CitySelectActivity;

import java.util.ArrayList;
import java.util.List;

public class TalentLibraryActivity extends BaseMvpActivity<TalentLibraryView, TalentLibraryPresenter> implements TalentLibraryView {


    @BindView(R.id.id_img_back)
    ImageView idImgBack;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;
    @BindView(R.id.id_tv_right_btn)
    TextView idTvRightBtn;
    @BindView(R.id.id_rl_toolbar)
    RelativeLayout idRlToolbar;
    @BindView(R.id.id_v_line)
    View idVLine;
    @BindView(R.id.id_ll_loading)
    LoadingLayout idLlLoading;
    @BindView(R.id.id_x_rv)
    XRecyclerView idXRv;
    @BindView(R.id.id_et_seach)
    EditText idEtSeach;
    @BindView(R.id.id_tv_role)
    TextView idTvRole;
    @BindView(R.id.id_tv_city)
    TextView idTvCity;
    @BindView(R.id.id_rv_role)
    RecyclerView idRvRole;
    @BindView(R.id.id_ll_pop)
    LinearLayout idLlPop;
    @BindView(R.id.id_ll_role)
    LinearLayout idLlRole;
    @BindView(R.id.id_ll_city)
    LinearLayout idLlCity;
    /**
     * Backing list handed to the adapter in initView; after that it is only changed in place and
     * followed by a notify call, never replaced.
     */
    private List<TalentBean.ResultBean> mList;
    private TalentLibraryAdapter adapter;

    /**
     * 1-based number of the last page requested: set to 1 by every filter change and by initLoad,
     * incremented by load-more, and decremented by onRequestError when a later page fails.
     */
    private int page;

    public static void openAction(Context context) {
        Intent intent = new Intent(context, TalentLibraryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_home_talent_library;
    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
    }

    @Override
    public void onRequestError() {
        // On a first-load failure the loading layout is not yet showing content, so the retryable
        // state view is shown instead. Once content is visible, a failed page 3 sets page back to
        // 2, so the next load-more asks for page 3 again. Page 1 is never decremented.
        if (!idLlLoading.isShowContent())
            idLlLoading.showState();
        else if (page > 1)
            page--;
        idXRv.refreshComplete();
    }


    @Override
    public void showContent(TalentBean bean) {

        idXRv.refreshComplete();
        // Once page reaches getTotalPage, for example page 4 of 4, the list is marked as having no
        // more pages. Otherwise reset re-arms load-more for the next page.
        if (page >= bean.getTotalPage()) {
            idXRv.noMoreLoading();
        } else {
            idXRv.reset();
        }

        // A page-1 response comes from initLoad or a filter change, so it replaces the list
        // instead of appending to it: old rows are dropped and the list scrolls back to the top.
        if (page == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
            idXRv.scrollToPosition(0);
        }

        if (bean.getResult() != null && !bean.getResult().isEmpty()) {
            mList.addAll(bean.getResult());
            adapter.notifyDataSetChanged();
        }

        // The empty state is decided on the merged list. An empty later page leaves existing rows
        // visible, while an empty first page shows the empty view, whose click reruns initLoad.
        if (mList.size() > 0) {
            if (!idLlLoading.isShowContent()) {
                idLlLoading.showContent();
            }
        } else {
            idLlLoading.showEmpty();
        }

    }

    @Override
    public void initView() {

        // Hands the role RecyclerView to the presenter, which builds the role popup and also
        // starts the role request here.
        presenter.init(context, this, idRvRole);

        initToolbar(this, idRlToolbar);

        idVLine.setVisibility(View.GONE);

        idTvTitle.setText("人才库");
        idTvRightBtn.setVisibility(View.VISIBLE);
        idTvRightBtn.setText("加入人才库");

        // Only load-more paging is used; pull-to-refresh is turned off and its header removed.
        idXRv.setPullRefreshEnabled(false);
        idXRv.clearHeader();
        idXRv.setLoadingMoreEnabled(true);
        idXRv.setNestedScrollingEnabled(false);
        idXRv.setHasFixedSize(false);
        idXRv.setLayoutManager(new LinearLayoutManager(context));

        // Built from the mList created in initData, so initData has to run before this method.
        adapter = new TalentLibraryAdapter(context, mList);
        idXRv.setAdapter(adapter);

        // Load-more starts off, with no footer, until showContent calls reset after a response
        // that is not the last page.
        idXRv.noMoreLoading();
        idXRv.noMoreLoadingWithoutFoot();
    }

    @Override
    public void initListener() {

        adapter.setOnItemClickListener(new TalentLibraryAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id) {
                TalentDetailActivity.openAction(context, id);
            }
        });


        idLlLoading.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        });


        idLlLoading.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLoad();
            }
        });


        idXRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Advances the shared counter before requesting; if that page fails,
                // onRequestError undoes the increment.
                page++;
                presenter.loadPage(page);
            }
        });


        idEtSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索
                    presenter.setSearch(v.getText().toString().trim());
                    // The search text is stored in the presenter first, so this page-1 request and
                    // every later page use it. The loading dialog is shown because showLoading is
                    // true.
                    page = 1;
                    presenter.loadTalents(page, true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initLoad() {
        idLlLoading.showLoading();
        // Used for the first load and for retries from the error or empty views: it requests page
        // 1 without the dialog, because the loading layout is already showing its loading state.
        page = 1;
        presenter.loadPage(page);
    }

    @Override
    public void setRoleText(String text) {
        idTvRole.setText(text);

    }

    @Override
    public void hidePop() {
        idLlPop.setVisibility(View.GONE);
    }

    /**
     * Lets the presenter reset the counter when it starts a page-1 load on its own, as after a
     * role pick, so the next load-more continues from page 2.
     */
    @Override
    public void setPage(int page) {
        this.page = page;
    }


    @OnClick({R.id.id_img_back, R.id.id_tv_right_btn, R.id.id_ll_pop, R.id.id_ll_role, R.id.id_ll_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_img_back:
                finish();
                break;
            case R.id.id_tv_right_btn:

                // A user who is not logged in goes to login. A logged-in user with no provide id
                // goes to the apply screen, and one with an id goes to the applied-info screen.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginActivity.openAction(context);
                } else {
                    if (TextUtils.isEmpty(MyApp.getInstance().user.getUserProvideId())) {
                        //未申请
                        MineApplyTalentActivity.openAction(context);
                    } else {
                        //已申请
                        MineApplyTalentInfoActivity.openAction(context);
                    }
                }
                break;
            case R.id.id_ll_pop:
                hidePop();
                break;
            case R.id.id_ll_role:
                showPop();
                break;
            case R.id.id_ll_city:
                // Request code 98 must match the check in onActivityResult.
                CitySelectActivity.openAction(TalentLibraryActivity.this, 98);
                break;
        }
    }

    @Override
    protected TalentLibraryPresenter createPresenter() {
        return new TalentLibraryPresenter();
    }

    /**
     * Toggles the role popup: tapping the role bar while the popup is open closes it, and tapping
     * the popup background closes it through the id_ll_pop case.
     */
    private void showPop() {
        if (idLlPop.getVisibility() == View.VISIBLE) {
            hidePop();
        } else {
            idLlPop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 99 for request 98 is used. The extras are read as the city id and its
        // display text, and the list reloads from page 1 with the new city filter, which the
        // presenter keeps for later pages.
        if (resultCode == 99 && requestCode == 98) {
            if (data != null) {
                String cityId = data.getStringExtra("str1");
                String cityText = data.getStringExtra("str2");

                idTvCity.setText(cityText);
                page = 1;
                presenter.filterByCity(page, cityId);
            }
        }
    }
}
