/*
 * Shows comment rows in a RecyclerView from a list it shares with the activity rather than copies.
 * Each row shows the avatar, nickname, formatted creation time and comment text. A divider line is
 * hidden on the last row. Because the list is held by reference, changes appear only after the
 * owner calls a notify method.
 */
package com.elbenex.content.ui.travels.appraise;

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
import com.elbenex.content.modulesystem.utils.BaseDateUtils;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

import java.util.List;

public class TravelsAppraiseAdapter extends RecyclerView.Adapter<TravelsAppraiseAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list instance; the activity clears and appends it directly.
     */
    private List<TravelsAppraiseBean.ResultBean> mDatas;

    public TravelsAppraiseAdapter(Context context, List<TravelsAppraiseBean.ResultBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TravelsAppraiseBean.ResultBean bean = mDatas.get(position);

        // Reset to visible first because holders are recycled; a holder last used for the final
        // row would otherwise keep its hidden divider.
        holder.idVLine.setVisibility(View.VISIBLE);
        // With 5 items, only position 4 hides its divider. After a page is appended,
        // notifyDataSetChanged rebinds the old last row so its divider shows again.
        if (position == mDatas.size() - 1) {
            holder.idVLine.setVisibility(View.INVISIBLE);
        }

        GlideLoadUtils.getInstance().glideLoadAvatar(mContext, bean.getAvatarUrl(), holder.idImgAvatar);
        holder.idTvName.setText(bean.getNickName());
        holder.idTvTime.setText(BaseDateUtils.getDateFormate(bean.getCreateTime()));
        holder.idTvAppraise.setText(bean.getComment());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the row still
        // gets the parent's layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travels_appraise, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_img_avatar)
        RoundImageView idImgAvatar;
        @BindView(R.id.id_tv_name)
        TextView idTvName;
        @BindView(R.id.id_tv_time)
        TextView idTvTime;
        @BindView(R.id.id_tv_appraise)
        TextView idTvAppraise;
        @BindView(R.id.id_rl)
        RelativeLayout idRl;
        @BindView(R.id.id_v_line)
        View idVLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching binding class; it
            // throws if any id is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
