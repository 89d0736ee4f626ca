/*
 * RecyclerView adapter for task cards. Each row takes the ReleaseDemandBasicBean of a
 * TaskContentBean.ResultBean and fills the mode tag, reward, points, title, claim, type and view
 * count. A tap opens the task's H5 page through Urls.task_detail and H5Activity. The list is
 * shared with the caller by reference: clearDatas empties it and setDatas appends to it, and each
 * then refreshes the whole list.
 */
package com.elbenex.content.common.adapter;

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
import com.elbenex.content.common.bean.TaskContentBean;
import com.elbenex.content.ui.other.H5Activity;

import java.util.List;

/**
 * 任务内容
 */
public class TaskContentAdapter extends RecyclerView.Adapter<TaskContentAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's list must be non-null and mutable, and
     * changes made through this adapter show up in it.
     */
    private List<TaskContentBean.ResultBean> mDatas;

    public TaskContentAdapter(Context context, List<TaskContentBean.ResultBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void clearDatas() {
        // Empties the caller's list itself, not a private copy.
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setDatas(List<TaskContentBean.ResultBean> datas) {
        // Appends rather than replaces, so reloading from the start needs clearDatas first, or
        // rows repeat.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_content, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {


        final TaskContentBean.ResultBean resultBean = mDatas.get(i);

        // Reset first because holders are recycled; otherwise a tag from an earlier row could stay
        // visible.
        viewHolder.idTvTag.setVisibility(View.GONE);

        final TaskContentBean.ResultBean.ReleaseDemandBasicBean demand = resultBean.getReleaseDemandBasic();
        // When demand is null only the tag is hidden, and the other views and the click listener
        // keep whatever the recycled holder last showed.
        if (demand != null) {
            // multiPlayer 为 "true" 时多人比稿，否则单人承接

            if (!TextUtils.isEmpty(demand.getMultiPlayer())) {

                // Exact, case-sensitive match, so any other non-empty value such as "TRUE" or
                // "false" shows 单人承接.
                if (demand.getMultiPlayer().equals("true")) {
                    viewHolder.idTvTag.setText("多人比稿");
                } else {
                    viewHolder.idTvTag.setText("单人承接");
                }
                viewHolder.idTvTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.idTvTag.setVisibility(View.GONE);
            }

            // remuneration is parsed as an int and divided by 100 with integer division, e.g.
            // "1250" shows 12 and "99" shows 0. A null, empty or non-numeric value throws
            // NumberFormatException.
            viewHolder.idTvCoin.setText(Integer.parseInt(demand.getRemuneration()) / 100 + "");
            viewHolder.idTvScore.setText(demand.getIntegral());
            viewHolder.idTvTitle.setText(demand.getRequirementTitle());
            viewHolder.idTvSub.setText(demand.getClaim());
            viewHolder.idTvType.setText(demand.getReleaseDemandTypeName());
            viewHolder.idTvWatch.setText(demand.getPageView());

            // A new listener is set on every bind, replacing the one from the holder's previous
            // row. demand is captured as final, so the click opens this row's task.
            viewHolder.idRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // task_detail reads the token at click time, so the link carries the login
                    // current when the user taps.
                    String url = Urls.getInstance().task_detail(demand.getId());
                    H5Activity.openAction(mContext, url, "任务详情");
                }
            });

        }


    }


    /**
     * ButterKnife.bind fills these fields through TaskContentAdapter$ViewHolder_ViewBinding, and
     * the ids must exist in item_task_content.
     */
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
