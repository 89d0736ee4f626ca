/*
 * Shows a row of type tabs above a paged list of records, sending requests to TaskPresenter and
 * getting results back through the TaskView callbacks. initLoad fetches the types, and showType
 * then checks the first tab and starts loading that type's records. The page field is shared by
 * the load-more listener and the result callbacks, which use it to decide whether to replace or
 * append records and how to roll back after a failure. Two loading layouts track the type request
 * and the content request separately.
 */
package com.elbenex.content.ui.works.task;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbenex.content.R;
import com.elbenex.content.common.adapter.TaskContentAdapter;
import com.elbenex.content.common.bean.TaskContentBean;
import com.elbenex.content.common.bean.TaskTypeBean;
import com.elbenex.content.modulesystem.mvp.BaseMvpFragment;
import com.elbenex.content.modulesystem.rx.RxBus;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求单
 */
public class TaskFragment extends BaseMvpFragment<TaskView, TaskPresenter> implements TaskView {

  /**
   * Reflects the state of the type request; both of its retry clicks call initLoad.
   */
  @BindView(R.id.id_ll_loading)
  LoadingLayout idLlLoading;

  @BindView(R.id.id_rv_tab)
  RecyclerView idRvTab;
  /**
   * Reflects the state of the record request; both of its retry clicks call loadContent, so only
   * the list reloads and the tabs stay as they are.
   */
  @BindView(R.id.id_ll_loading_2)
  LoadingLayout idLlLoading2;
  @BindView(R.id.id_rv_content)
  RecyclerView idRvContent;
  @BindView(R.id.id_smart_refresh)
  SmartRefreshLayout idSmartRefresh;

  /**
   * 1-based page number of the record list: loadContent resets it to 1, load-more raises it, and a
   * failed load-more lowers it again.
   */
  private int page;
  /**
   * TaskTabAdapter keeps this same list object, so showType and the tab click change the adapter's
   * data in place and then notify it.
   */
  private List<TaskTypeBean> mTabDatas;
  private TaskTabAdapter tabAdapter;
  private List<TaskContentBean.ResultBean> mContent;

  private TaskContentAdapter adapter;

  private Disposable reloadDisposable;

  public static TaskFragment newInstance() {
    Bundle args = new Bundle();
    TaskFragment fragment = new TaskFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected TaskPresenter createPresenter() {
    return new TaskPresenter();
  }

  @Override
  public void initData() {
    page = 1;
    mTabDatas = new ArrayList<>();
    mContent = new ArrayList<>();

    // Any event on this bus subscription reloads everything from the types down; it is disposed in
    // onDestroy.
    reloadDisposable = RxBus.$().register(4)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Integer>() {
          @Override
          public void accept(Integer integer) {
            initLoad();
          }
        });
  }

  @Override
  public void onDestroy() {
    if (reloadDisposable != null && !reloadDisposable.isDisposed()) {
      reloadDisposable.dispose();
    }
    super.onDestroy();
  }

  @Override
  public int initLayoutResID() {
    return R.layout.fragment_userworks_task;
  }

  @Override
  public void initListener() {
    idLlLoading.setEmptyClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        initLoad();
      }
    });
    idLlLoading.setStateClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        initLoad();
      }
    });
    idLlLoading2.setStateClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadContent();
      }
    });
    idLlLoading2.setEmptyClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadContent();
      }
    });

    // tabAdapter is created in initView, so initView must run before this method.
    tabAdapter.setOnItemClickListener(new TaskTabAdapter.OnItemClickListener() {
      @Override
      public void OnItemClick(int position, String type) {
        // Clears every check mark first, so that exactly one tab is checked after a click.
        for (int i = 0; i < mTabDatas.size(); i++) {
          mTabDatas.get(i).setChecked(false);
        }
        mTabDatas.get(position).setChecked(true);
        tabAdapter.notifyDataSetChanged();
        presenter.setReleaseDemandType(type);
        loadContent();
      }
    });

    idSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page; if it fails, requestContentError lowers page again, so the next
        // load-more requests the same page.
        page += 1;
        presenter.loadRecordPage(page);
      }
    });
  }

  @Override
  public void initLoad() {
    idLlLoading.showLoading();
    presenter.loadTypes();
  }

  @Override
  public void initView() {
    presenter.init(mContext, this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    idRvTab.setLayoutManager(layoutManager);
    idRvTab.setNestedScrollingEnabled(false);
    tabAdapter = new TaskTabAdapter(mContext, mTabDatas);
    idRvTab.setAdapter(tabAdapter);

    // Load-more stays off until showContent has received the first page.
    idSmartRefresh.setEnableLoadMore(false);


    idRvContent.setNestedScrollingEnabled(false);
    idRvContent.setLayoutManager(new LinearLayoutManager(mContext));
    adapter = new TaskContentAdapter(mContext, mContent);
    idRvContent.setAdapter(adapter);

  }

  /**
   * Starts a type's records again from page 1. Clearing the no-more-data flag matters because the
   * previous type may have reached its last page.
   */
  private void loadContent() {
    page = 1;
    idSmartRefresh.setNoMoreData(false);
    idLlLoading2.showLoading();
    presenter.loadRecordPage(page);
  }

  @Override
  public void requestContentError() {
    // A failed load-more ends the footer animation and undoes the increment, for example page 3
    // goes back to 2. A failed first page leaves page at 1.
    if (page != 1) {
      idSmartRefresh.finishLoadMore(false);
      page -= 1;
    }
    // If records are already on screen, they stay, and the error state is shown only when there is
    // nothing to keep.
    if (!idLlLoading2.isShowContent()) {
      idLlLoading2.showState();
    }
  }

  @Override
  public void requestTypeError() {
    idLlLoading.showState();
  }

  @Override
  public void showContent(TaskContentBean content) {
    idSmartRefresh.setEnableLoadMore(true);
    // Only a load-more shows a footer that needs finishing; a first-page load uses the loading
    // layout instead.
    if (page != 1)
      idSmartRefresh.finishLoadMore();
    // For example, with totalPage 3, reaching page 3 turns off further load-more.
    if (page >= content.getTotalPage())
      idSmartRefresh.setNoMoreData(true);

    // Page 1 replaces the list: old records are cleared and the list scrolls back to the top
    // before the new ones are added.
    if (page == 1) {
      mContent.clear();
      adapter.notifyDataSetChanged();
      idRvContent.scrollToPosition(0);
    }
    if (content.getResult() != null && !content.getResult().isEmpty()) {
      mContent.addAll(content.getResult());
      adapter.notifyDataSetChanged();
    }

    // An empty result on page 1 ends in the empty state. On later pages, the records already shown
    // keep the content view.
    if (mContent.size() > 0) {
      if (!idLlLoading2.isShowContent())
        idLlLoading2.showContent();
    } else {
      idLlLoading2.showEmpty();
    }
  }

  @Override
  public void showType(List<TaskTypeBean> types) {
    // Refills the shared list in place instead of replacing it, so tabAdapter sees the new types.
    mTabDatas.clear();
    mTabDatas.addAll(types);

    if (!mTabDatas.isEmpty()) {
      idLlLoading.showContent();
      mTabDatas.get(0).setChecked(true);
      tabAdapter.notifyDataSetChanged();
      // The first tab becomes the default type, so its records load without a click.
      presenter.setReleaseDemandType(mTabDatas.get(0).getReleaseDemandType());
      loadContent();
    } else {
      idLlLoading.showEmpty();
    }
  }
}
