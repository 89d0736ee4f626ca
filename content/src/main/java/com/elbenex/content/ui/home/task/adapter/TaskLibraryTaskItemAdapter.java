/*
 * Lists the tasks within one category. Each row shows the reward divided by 100, the points, the
 * title, the claim and the view count, and a tap opens the task's detail page in H5Activity. A row
 * with id "-99" is a placeholder that shows only the empty text, and setDatas adds one when it is
 * given no data.
 */
package com.elbenex.content.ui.home.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.ui.home.task.TaskLibraryBean;
import com.elbenex.content.ui.other.H5Activity;

import java.util.List;

public class TaskLibraryTaskItemAdapter extends RecyclerView.Adapter<TaskLibraryTaskItemAdapter.ViewHolder> {

    /**
     * Kept by reference, so clearDatas and setDatas change the caller's list in place.
     */
    private List<TaskLibraryBean.ReleaseDemandBasicsBean.ResultBean> mDatas;
    private Context mContext;

    public TaskLibraryTaskItemAdapter(Context context, List<TaskLibraryBean.ReleaseDemandBasicsBean.ResultBean> data) {
        this.mContext = context;
        this.mDatas = data;
    }

    public void clearDatas() {
        mDatas.clear();
        // Emptying the list and notifying removes every row, and no placeholder is shown.
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the contents and shows at most the first three tasks. For example, five items
     * become items 0 to 2. A null or empty input gives a single placeholder whose id is "-99".
     */
    public void setDatas(List<TaskLibraryBean.ReleaseDemandBasicsBean.ResultBean> datas) {
        mDatas.clear();
        if (datas == null || datas.isEmpty()) {
            TaskLibraryBean.ReleaseDemandBasicsBean.ResultBean resultBean = new TaskLibraryBean.ReleaseDemandBasicsBean.ResultBean();
            resultBean.setId("-99");
            mDatas.add(resultBean);
        } else {
            mDatas.addAll(datas.size() > 3 ? datas.subList(0, 3) : datas);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        final TaskLibraryBean.ReleaseDemandBasicsBean.ResultBean item = mDatas.get(position);

        // Holders are reused, so both views are reset before the placeholder check picks one.
        holder.idRl.setVisibility(View.VISIBLE);
        holder.idTvNull.setVisibility(View.GONE);
        // getId() must not be null here; the "-99" id marks the placeholder added by setDatas.
        if (item.getId().equals("-99")) {
            holder.idRl.setVisibility(View.GONE);
            holder.idTvNull.setVisibility(View.VISIBLE);
            // The listener is cleared so that a reused holder does not still open an earlier task.
            holder.idRl.setOnClickListener(null);
        } else {
            holder.idVLine.setVisibility(View.VISIBLE);
            // The divider is hidden only under the last row.
            if (position == getItemCount() - 1) {
                holder.idVLine.setVisibility(View.GONE);
            }

            // The reward string is parsed as an integer and divided by 100 in whole numbers. For
            // example, "1250" shows as 12. Text that is not a number throws NumberFormatException.
            holder.idTvCoin.setText(Integer.parseInt(item.getRemuneration()) / 100 + "");
            holder.idTvScore.setText(item.getIntegral());
            holder.idTvTitle.setText(item.getRequirementTitle());
            holder.idTvSub.setText(item.getClaim());
            holder.idTvWatch.setText(item.getPageView());
            holder.idRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail URL is built from this item's id, which the final local captures
                    // for the click.
                    String url = Urls.getInstance().task_detail(item.getId());
                    H5Activity.openAction(mContext, url, "任务详情");
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_library_task_item, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_coin)
        TextView idTvCoin;
        @BindView(R.id.id_tv_score)
        TextView idTvScore;
        @BindView(R.id.id_tv_title)
        TextView idTvTitle;
        @BindView(R.id.id_tv_sub)
        TextView idTvSub;
        @BindView(R.id.id_tv_watch)
        TextView idTvWatch;
        @BindView(R.id.id_v_line)
        View idVLine;
        @BindView(R.id.id_rl)
        RelativeLayout idRl;
        @BindView(R.id.id_tv_null)
        TextView idTvNull;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
