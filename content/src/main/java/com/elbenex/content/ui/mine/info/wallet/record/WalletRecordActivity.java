/*
 * Shows the user's withdrawal records in an XRecyclerView with load-more only, backed by
 * WalletRecordPresenter. The page field is shared state: initLoad sets it to 1, onLoadMore
 * increments it before asking for the next page, and onRequestError winds it back. The presenter
 * replies through showContent or onRequestError. showContent uses page to choose between replacing
 * and appending rows, and to decide when to stop loading more. LoadingLayout covers the first load
 * with loading, empty and retry states.
 */
package com.elbenex.content.ui.mine.info.wallet.record;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.mvp.BaseMvpActivity;
import com.elbenex.content.modulesystem.utils.BaseDateUtils;
import com.elbenex.content.modulesystem.utils.BaseMathUtils;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录: the user's withdrawals, newest first, loaded 20 at a time.
 */
public class WalletRecordActivity extends BaseMvpActivity<WalletRecordView, WalletRecordPresenter> implements WalletRecordView {
    private LoadingLayout idLlLoading;
    private XRecyclerView idXRv;
    private final List<WalletRecordBean.ResultBean> mData = new ArrayList<>();
    private RecordAdapter adapter;
    /**
     * One-based number of the last page requested. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;

    public static void openAction(Context context) {
        context.startActivity(new Intent(context, WalletRecordActivity.class));
    }

    @Override
    protected WalletRecordPresenter createPresenter() {
        return new WalletRecordPresenter();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_wallet_record;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        RelativeLayout idRlToolbar = findViewById(R.id.id_rl_toolbar);
        initToolbar(this, idRlToolbar);
        ((TextView) findViewById(R.id.id_tv_title)).setText("提现记录");
        idLlLoading = findViewById(R.id.id_ll_loading);
        idXRv = findViewById(R.id.id_x_rv);
        // Gives the presenter this view before any loadRecords call.
        presenter.init(this);
        // Pull-to-refresh is off, which is why onRefresh below does nothing. Reloading happens
        // only through the LoadingLayout taps.
        idXRv.setPullRefreshEnabled(false);
        idXRv.setLoadingMoreEnabled(true);
        idXRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecordAdapter();
        idXRv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.id_img_back).setOnClickListener(v -> finish());
        // Both the error state and the empty state restart from page 1.
        idLlLoading.setStateClickListener(v -> initLoad());
        idLlLoading.setEmptyClickListener(v -> initLoad());
        idXRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request, because showContent reads it to know which
                // page arrived.
                page++;
                presenter.loadRecords(page);
            }
        });
    }

    @Override
    public void initLoad() {
        page = 1;
        idLlLoading.showLoading();
        presenter.loadRecords(page);
    }

    @Override
    public void showContent(WalletRecordBean incomeRecord) {
        idXRv.refreshComplete();
        // A first page replaces all rows. idXRv.reset() is called alongside, so a reload starts
        // the list widget over.
        if (page == 1) {
            mData.clear();
            idXRv.reset();
        }
        // A null body or null result adds no rows but still goes through the checks below.
        if (incomeRecord != null && incomeRecord.getResult() != null) {
            mData.addAll(incomeRecord.getResult());
        }
        adapter.notifyDataSetChanged();
        // For example, with totalPage 3, loading page 3 gives 3 >= 3 and turns off load-more. A
        // null body or totalPage 0 also turns it off after the first page.
        if (incomeRecord == null || page >= incomeRecord.getTotalPage()) {
            idXRv.noMoreLoading();
        }
        // The empty state appears only when no rows are held at all, so an empty later page keeps
        // the list visible.
        if (mData.isEmpty()) {
            idLlLoading.showEmpty();
        } else {
            idLlLoading.showContent();
        }
    }

    @Override
    public void onRequestError() {
        idXRv.refreshComplete();
        // A failed load-more steps back, for example 3 to 2, so the next load-more asks for page 3
        // again. A failed first page shows the retry state instead.
        if (page > 1) {
            page--;
        } else {
            idLlLoading.showState();
        }
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_record, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Rows come straight from mData. The amount shown is extractQuota divided by 100 to
            // two places after a minus sign, and a null account name becomes "".
            WalletRecordBean.ResultBean bean = mData.get(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.id_tv_title)).setText("提现到" + (bean.getWithdrawalAccountEnumName() == null ? "" : bean.getWithdrawalAccountEnumName()));
            ((TextView) v.findViewById(R.id.id_tv_date)).setText(BaseDateUtils.getDateMinuteFormate(bean.getCreateTime()));
            ((TextView) v.findViewById(R.id.id_tv_amount)).setText("-" + BaseMathUtils.div(bean.getExtractQuota(), 100d, 2));
            ((TextView) v.findViewById(R.id.id_tv_status)).setText(bean.getStatusName());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
