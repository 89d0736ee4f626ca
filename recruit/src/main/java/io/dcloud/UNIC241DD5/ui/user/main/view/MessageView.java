/*
 * Shows a paged message list with two styled tabs, pull-to-refresh and load-more. page holds the
 * page last requested. Refresh and lazyData reset it to 1, load-more increments it, and failed
 * undoes the increment, so requestData always sends the current page to
 * MessagePre.getSystemMessage. Results arrive in setSysList, which stops the spinner and passes
 * the page with the adapter to LoadMoreUtils.
 */
package io.dcloud.UNIC241DD5.ui.user.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.eldalix.base.network.model.BaseListModel;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.model.user.MessageModel;
import io.dcloud.UNIC241DD5.ui.user.main.adapter.MessageAdp;
import io.dcloud.UNIC241DD5.ui.user.main.presenter.MessagePre;
import io.dcloud.UNIC241DD5.ui.user.main.view.iface.IMessageView;
import io.dcloud.UNIC241DD5.utils.LoadMoreUtils;

public class MessageView extends BaseView<MessagePre> implements IMessageView {

    TabLayout tabLayout;
    RecyclerView recyclerView;

    MessageAdp messageAdp;

    /**
     * lazyData creates one tab per entry. Selecting a tab only restyles it: requestData asks for
     * system messages whatever tab is active.
     */
    private String[] titles = {"系统消息", "互动消息"};
    SwipeRefreshLayout swipeRefreshLayout;
    private int page = 1;


    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = getView(R.id.tab_study);
        recyclerView = getView(R.id.rv_message);
        swipeRefreshLayout = getView(R.id.srl_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        messageAdp = new MessageAdp();
        recyclerView.setAdapter(messageAdp);
        initListener();
    }

    private void initListener() {
        messageAdp.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
        // page is incremented before the request, and failed lowers it again on error, so the next
        // scroll retries the same page. For example, after pages 1 and 2 have loaded, page becomes
        // 3; if that call fails, page returns to 2 and loadMoreFail is reported.
        messageAdp.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestData();
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Relies on R.layout.tab_message having a TextView with id android.R.id.text1 and
                // an ImageView with id tab_icon. TabLayout writes the tab text into that text1
                // view.
                TextView tv_title = tab.getCustomView().findViewById(android.R.id.text1);
                tv_title.setTextColor(mActivity.getResources().getColor(R.color.tab_select));
                ImageView iv_icon = tab.getCustomView().findViewById(R.id.tab_icon);
                iv_icon.setVisibility(View.VISIBLE);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv_title = tab.getCustomView().findViewById(android.R.id.text1);
                tv_title.setTextColor(mActivity.getResources().getColor(R.color.tv_rb_dark));
                ImageView iv_icon = tab.getCustomView().findViewById(R.id.tab_icon);
                iv_icon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void requestData() {
        presenter.getSystemMessage(page);
    }

    @Override
    public void lazyData(Bundle savedInstanceState) {
        // The guard stops repeated lazy loads from adding the two tabs again.
        if (tabLayout.getTabCount() == 0) {
            for (int i = 0; i < titles.length; i++) {
                tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tab_message).setText(titles[i]));
            }
        }
        swipeRefreshLayout.setRefreshing(true);
        page = 1;
        requestData();
    }

    @Override
    protected void failed(HttpThrowable th) {
        swipeRefreshLayout.setRefreshing(false);
        // A first-page failure only stops the spinner; the load-more state is changed only when a
        // later page failed.
        if (page > 1) {
            page--;
            messageAdp.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void setSysList(BaseListModel<MessageModel> data) {
        swipeRefreshLayout.setRefreshing(false);
        LoadMoreUtils.setLoadMore(data,messageAdp);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_message;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }
}
