/*
 * RecyclerView adapter for the task hall's list of task results. It holds the caller's list
 * without copying it: addDatas appends the next page and clearDatas empties the list, and both
 * redraw the whole list. Each row shows the task's team tag, reward, score, title, claim, type
 * name and view count. A tap on the row opens the task's detail page in H5Activity, using the URL
 * built by Urls.task_detail from the task id.
 */
package com.elbenex.content.ui.home.task.hall.tab.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabResultBean;
import com.elbenex.content.ui.other.H5Activity;

import java.util.List;

public class TaskHallTabAdapter extends RecyclerView.Adapter<TaskHallTabAdapter.ViewHolder> {
    private Context mContext;
    private List<TaskHallTabResultBean.ResultBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public TaskHallTabAdapter(Context context, List<TaskHallTabResultBean.ResultBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Appends to the existing rows, so for a fresh first page the caller must clear the list
     * beforehand.
     */
    public void addDatas(List<TaskHallTabResultBean.ResultBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size() > 0 ? mDatas.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskHallTabResultBean.ResultBean bean = mDatas.get(position);
        // The tag is hidden first because holders are reused; otherwise a recycled row could keep
        // a previous task's tag.
        holder.idTvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getMultiPlayer())) {
            // Only the exact string "true" picks the first label; any other non-empty value shows
            // the second, and null or empty keeps the tag hidden.
            holder.idTvTag.setText(bean.getMultiPlayer().equals("true") ? "多人比稿" : "单人承接");
            holder.idTvTag.setVisibility(View.VISIBLE);
        }

        if (bean != null) {
            // remuneration must be an integer string and is divided by 100 using integer division,
            // so "1250" shows 12 and "99" shows 0.
            holder.idTvCoin.setText(Integer.parseInt(bean.getRemuneration()) / 100 + "");
            holder.idTvScore.setText(bean.getIntegral());
            holder.idTvTitle.setText(bean.getRequirementTitle());
            holder.idTvSub.setText(bean.getClaim());
            holder.idTvType.setText(bean.getReleaseDemandTypeName());
            holder.idTvWatch.setText(bean.getPageView());
            holder.idRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is built at tap time from the bean captured when the row was bound.
                    String url = Urls.getInstance().task_detail(bean.getId());
                    H5Activity.openAction(mContext,url,"任务详情");
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_hall_tab, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_tag)
        TextView idTvTag;
        @BindView(R.id.id_tv_coin)
        TextView idTvCoin;
        @BindView(R.id.id_tv_score)
        TextView idTvScore;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.id_tv_title)
        TextView idTvTitle;
        @BindView(R.id.id_tv_sub)
        TextView idTvSub;
        @BindView(R.id.id_tv_type)
        TextView idTvType;
        @BindView(R.id.id_tv_watch)
        TextView idTvWatch;
        @BindView(R.id.id_rl)
        RelativeLayout idRl;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String url);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }
}
