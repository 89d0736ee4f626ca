/*
 * Shows a user's task records in a `RecyclerView`, one inflated row per item of a list that the
 * caller passes in and keeps sharing. `onBindViewHolder` fills each row from the record and from
 * its nested basic record. It sets click actions each time, because holders are reused for other
 * positions. Tapping the row opens a detail page in `H5Activity`. Tapping the appraise button
 * forwards the record's id and existing evaluations to the listener registered through
 * `setOnItemListener`. `setDatas` and `clearDatas` change the shared list in place and then redraw
 * every row.
 */
package com.elbenex.content.ui.mine.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.TaskContentBean;
import com.elbenex.content.modulesystem.utils.BaseDateUtils;
import com.elbenex.content.ui.other.H5Activity;

import java.util.List;

public class UserTaskAdapter extends RecyclerView.Adapter<UserTaskAdapter.ViewHolder> {

    /**
     * This is the caller's own list object, not a copy, so appending and clearing here also change
     * it for the caller. It must not be null, since `getItemCount` calls `size` on it.
     */
    private List<TaskContentBean.ResultBean> mDatas;
    private Context mContext;
    private OnItemListener listener;

    public UserTaskAdapter(Context context, List<TaskContentBean.ResultBean> dataList) {
        mContext = context;
        mDatas = dataList;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with `attachToRoot` false because the `RecyclerView` attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_myworks_task_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TaskContentBean.ResultBean itemData = mDatas.get(position);
        final TaskContentBean.ResultBean.ReleaseDemandBasicBean basic = itemData.getReleaseDemandBasic();

        holder.idTvStatus.setText(itemData.getRecordStatusName());
        Logger.d(itemData.toString());
        // Everything but the status comes from the basic record. With none, the other texts are
        // cleared and the click listeners removed.
        if (basic != null) {
            //标签
            if (TextUtils.isEmpty(basic.getMultiPlayer())) {
                holder.idTvTag.setVisibility(View.GONE);
            } else {
                // Only the exact text "true" gives the multi-bid label. Any other non-empty value,
                // such as "false" or "1", shows the single-taker label.
                holder.idTvTag.setText(basic.getMultiPlayer().equals("true") ? "多人比稿" : "单人承接");
                holder.idTvTag.setVisibility(View.VISIBLE);
            }
            //结束时间
            holder.idTvEndTime.setText(basic.getApplyEndTime() > 0 ?
                    "剩余报名时间：" + BaseDateUtils.getDifferenceTime(basic.getApplyEndTime()) : "");
            //标题
            holder.idTvTitle.setText(basic.getRequirementTitle());
            holder.idTvSub.setText(basic.getClaim());
            //观看量
            holder.idTvWatch.setText(basic.getPageView());
            //是否显示评价按钮
            if (basic.getReleaseDemandType().equals("6")) {
                holder.idTvAppraise.setVisibility(View.VISIBLE);
                // When all three evaluations are empty, the button uses the theme background with
                // the first-time label. If any one of them is filled, it switches to the gray
                // background and the edit label.
                if (TextUtils.isEmpty(itemData.getExplainEvaluation()) &&
                        TextUtils.isEmpty(itemData.getCampEvaluation()) &&
                        TextUtils.isEmpty(itemData.getCourseEvaluation())) {
                    holder.idTvAppraise.setBackgroundResource(R.drawable.shape_bg_fillet_theme);
                    holder.idTvAppraise.setText("评价");
                } else {
                    holder.idTvAppraise.setBackgroundResource(R.drawable.shape_bg_fillet_gray_e5);
                    holder.idTvAppraise.setText("修改评价");
                }
            } else {
                holder.idTvAppraise.setVisibility(View.INVISIBLE);
            }

            //详情
            holder.idRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = Urls.getInstance().task_detail(basic.getId());
                    H5Activity.openAction(mContext, url, "任务详情");
                }
            });
            //评价
            holder.idTvAppraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The current evaluations go to the listener so it can start from them.
                        // The position is read with `getLayoutPosition` at click time, because the
                        // bind-time position can be stale after list changes. With no listener
                        // registered, the tap does nothing.
                        listener.onAppraise(itemData.getId(), itemData.getExplainEvaluation(),
                                itemData.getCampEvaluation(), itemData.getCourseEvaluation(), holder.getLayoutPosition());
                    }
                }
            });

        } else {
            holder.idTvTag.setVisibility(View.GONE);
            holder.idTvEndTime.setText("");
            holder.idTvTitle.setText("");
            holder.idTvSub.setText("");
            holder.idTvWatch.setText("");
            holder.idTvAppraise.setVisibility(View.INVISIBLE);
            // Removing both listeners keeps a reused row from still acting on the record it showed
            // earlier.
            holder.idRl.setOnClickListener(null);
            holder.idTvAppraise.setOnClickListener(null);
        }

    }

    /**
     * Appends to the existing list rather than replacing it. To replace the contents, call
     * `clearDatas` first.
     */
    public void setDatas(List<TaskContentBean.ResultBean> newDatas) {
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Its view fields are filled through `ButterKnife.bind` in the constructor, so they are set as
     * soon as the holder exists.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_status)
        TextView idTvStatus;
        @BindView(R.id.id_tv_end_time)
        TextView idTvEndTime;
        @BindView(R.id.id_tv_tag)
        TextView idTvTag;
        @BindView(R.id.id_tv_title)
        TextView idTvTitle;
        @BindView(R.id.id_tv_sub)
        TextView idTvSub;
        @BindView(R.id.id_tv_watch)
        TextView idTvWatch;
        @BindView(R.id.id_tv_appraise)
        TextView idTvAppraise;
        @BindView(R.id.id_rl)
        RelativeLayout idRl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    public interface OnItemListener {
        /**
         * Receives the record id, its three existing evaluation texts (each may be empty) and the
         * row position at the moment of the click.
         */
        void onAppraise(String id, String explain, String camp, String course, int pos);
    }

}
