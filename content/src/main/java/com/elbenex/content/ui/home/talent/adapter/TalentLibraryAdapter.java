/*
 * Shows talent entries in a RecyclerView: each row gets an alternating background colour, the
 * avatar, real name, role name and description, and a tap on the row reports the entry's id to a
 * listener. The adapter keeps the list passed to its constructor, not a copy. setDatas appends a
 * page to that list and clearDatas empties it, each followed by a full refresh. The listener is
 * looked up at click time, so it may be set before or after rows are bound.
 */
package com.elbenex.content.ui.home.talent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;
import com.elbenex.content.ui.home.talent.bean.TalentBean;

import java.util.List;

public class TalentLibraryAdapter extends RecyclerView.Adapter<TalentLibraryAdapter.ViewHolder> {

    private List<TalentBean.ResultBean> mDatas;
    private Context mContext;

    /**
     * The list must not be null, since getItemCount() calls size() on it; later changes by the
     * caller to the same list show up after the next refresh.
     */
    public TalentLibraryAdapter(Context context, List<TalentBean.ResultBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Empties the caller's own list as well, then redraws all rows.
     */
    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Entry for this row; the background below alternates on position parity, e.g. rows 0 and
        // 2 get #E2F6FD and row 1 gets #E6E6E6.
        final TalentBean.ResultBean item = mDatas.get(position);

        //背景 颜色
        holder.idImgBg.setBackgroundColor(Color.parseColor(position % 2 == 0 ? "#E2F6FD" : "#E6E6E6"));
        //头像
        GlideLoadUtils.getInstance().glideLoadAvatar(mContext, item.getHeadImgUrl(), holder.idImgAvatar);
        //真实姓名
        holder.idTvName.setText(item.getRealName());
        //角色名称
        holder.idTvIdentity.setText(item.getIdentityRoleName());
        //描述
        holder.idTvDesc.setText(item.getDes());

        // Set on every bind so a recycled holder drops the previous row's handler; the captured
        // item makes the click report this row's id.
        holder.idLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(item.getId());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talent_library, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_img_bg)
        ImageView idImgBg;
        @BindView(R.id.id_img_avatar)
        RoundImageView idImgAvatar;
        @BindView(R.id.id_tv_name)
        TextView idTvName;
        @BindView(R.id.id_tv_identity)
        TextView idTvIdentity;
        @BindView(R.id.id_tv_complete_case)
        TextView idTvCompleteCase;
        @BindView(R.id.id_tv_works)
        TextView idTvWorks;
        @BindView(R.id.id_tv_fans)
        TextView idTvFans;
        @BindView(R.id.id_ll_data)
        LinearLayout idLlData;
        @BindView(R.id.id_tv_desc)
        TextView idTvDesc;
        @BindView(R.id.id_ll)
        RelativeLayout idLl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends rather than replaces, so repeated calls add pages onto the existing entries; use
     * clearDatas first for a fresh list.
     */
    public void setDatas(List<TalentBean.ResultBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    // ============ item事件
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the entry's id, not its position.
         */
        void OnItemClick(String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
