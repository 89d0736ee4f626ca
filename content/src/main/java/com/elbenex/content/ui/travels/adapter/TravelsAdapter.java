/*
 * Feeds a RecyclerView of travel posts from a caller-owned list of TravelsBean.ResultBean, one
 * item_travels row per entry. A full bind fills avatar, name, note, formatted time and counts,
 * builds a nested image grid, and routes the row's controls to an optional OnItemClickListener. A
 * bind with any payload only refreshes the like icon and count, so likes can change without
 * rebuilding the image grid. isMine, fixed at construction, decides whether each row shows the
 * delete text or the more icon. The list is kept by reference, so edits to it show after the
 * adapter is notified.
 */
package com.elbenex.content.ui.travels.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.utils.BaseDateUtils;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;
import com.elbenex.content.ui.travels.TravelsBean;

import java.util.List;

public class TravelsAdapter extends RecyclerView.Adapter<TravelsAdapter.ViewHolder> {

    private Context mContext;

    /**
     * True shows the delete text on every row, false shows the more icon; the two-argument
     * constructor sets false.
     */
    private boolean isMine;

    /**
     * Read directly by getItemCount and both bind methods, so a null list fails on first use.
     */
    private List<TravelsBean.ResultBean> mDatas;

    /**
     * Optional; each click handler checks for null, so clicks do nothing until
     * setOnItemClickListener is called.
     */
    private OnItemClickListener mOnItemClickListener;

    public TravelsAdapter(Context mContext, List<TravelsBean.ResultBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.isMine = false;
    }

    public TravelsAdapter(Context mContext, List<TravelsBean.ResultBean> mDatas, boolean isMine) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.isMine = isMine;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The click listeners below capture this bean, so they report the id it had at bind time.
        TravelsBean.ResultBean bean = mDatas.get(position);

        // Hiding both and then showing one leaves exactly one of the two visible, whatever a
        // recycled holder showed before.
        holder.idImgMore.setVisibility(View.GONE);
        holder.idTvDelete.setVisibility(View.GONE);
        if (isMine) {
            holder.idTvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.idImgMore.setVisibility(View.VISIBLE);
        }

        GlideLoadUtils.getInstance().
                glideLoadAvatar(mContext, bean.getUserHeadImgUrl(), holder.idImgAvatar);

        // Reset to the off icon first and switched to on further down only if liked, so a recycled
        // row never keeps an earlier on icon.
        holder.idImgLike.setImageDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.icon_travels_like_off));

        holder.idTvName.setText(bean.getUserName());
        holder.idTvDesc.setText(bean.getTravelNote());
        holder.idTvTime.setText(BaseDateUtils.getDateFormate(bean.getReleaseTime()));

        holder.idTvLike.setText(bean.getLikeCount());
        holder.idTvAppraise.setText(bean.getCommentsCount());

        // Column count follows the image count: one image gives 1 column, two give 2, and three or
        // more give 3, so five images lay out as 3 then 2. An empty list also falls through to 3.
        int spanCount;
        // getImageUrls must not be null, as size is called on it directly.
        int size = bean.getImageUrls().size();
        if (size == 1) {
            spanCount = 1;
        } else if (size == 2) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }

        // Stops the inner grid from taking part in nested scrolling, leaving the outer list to
        // handle the scroll.
        holder.idRvImg.setNestedScrollingEnabled(false);
        // A new layout manager and a new inner adapter are made on every full bind; spanCount is
        // also passed to that adapter, which picks each tile's ratio from it.
        holder.idRvImg.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        TravelsItemImageAdapter adapter = new TravelsItemImageAdapter(
                mContext,
                bean.getImageUrls(),
                spanCount);
        holder.idRvImg.setAdapter(adapter);

        if (bean.isLiked()) {
            holder.idImgLike.setImageDrawable(
                    ContextCompat.getDrawable(mContext, R.drawable.icon_travels_like_on));
        }

        holder.idImgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when clicked, not when bound, so it follows moves made
                    // since binding.
                    mOnItemClickListener.OnMoreClick(bean.getId(), holder.getLayoutPosition());
                }
            }
        });

        holder.idLlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passes the opposite of the current state as the requested one: a liked post
                    // reports false. The bean is not changed here, so the icon changes only after
                    // the data is updated and the row rebound.
                    mOnItemClickListener.OnLikeClick(
                            bean.getId(),
                            !bean.isLiked(),
                            holder.getLayoutPosition());
                }
            }
        });

        holder.idLlAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnAppraiseClick(bean.getId());
                }
            }
        });

        holder.idTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnDeleteClick(bean.getId(), holder.getLayoutPosition());
                }
            }
        });

        holder.idRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payload contents are never inspected: no payload means a full bind, any payload
        // means only the like icon and count are refreshed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            TravelsBean.ResultBean bean = mDatas.get(position);
            if (bean.isLiked()) {
                holder.idImgLike.setImageDrawable(
                        ContextCompat.getDrawable(mContext, R.drawable.icon_travels_like_on));
            } else {
                holder.idImgLike.setImageDrawable(
                        ContextCompat.getDrawable(mContext, R.drawable.icon_travels_like_off));
            }
            holder.idTvLike.setText(bean.getLikeCount());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travels, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_img_avatar)
        RoundImageView idImgAvatar;
        @BindView(R.id.id_tv_name)
        TextView idTvName;
        @BindView(R.id.id_img_more)
        ImageView idImgMore;
        @BindView(R.id.id_tv_desc)
        TextView idTvDesc;
        @BindView(R.id.id_rv_img)
        RecyclerView idRvImg;
        @BindView(R.id.id_tv_time)
        TextView idTvTime;
        @BindView(R.id.id_tv_delete)
        TextView idTvDelete;
        @BindView(R.id.id_tv_appraise)
        TextView idTvAppraise;
        @BindView(R.id.id_ll_appraise)
        LinearLayout idLlAppraise;
        @BindView(R.id.id_img_like)
        ImageView idImgLike;
        @BindView(R.id.id_tv_like)
        TextView idTvLike;
        @BindView(R.id.id_ll_like)
        LinearLayout idLlLike;
        @BindView(R.id.id_rl)
        RelativeLayout idRl;

        /**
         * ButterKnife.bind fills the annotated fields above through the matching binding class, so
         * they are usable as soon as the constructor returns.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(String id, String type, String access);

        void OnMoreClick(String id, int position);

        /**
         * like is the requested new state, the inverse of the bean's current liked flag.
         */
        void OnLikeClick(String id, boolean like, int position);

        void OnAppraiseClick(String id);

        void OnDeleteClick(String id, int position);
    }

    /**
     * Replaces any earlier listener; passing null silences all row clicks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
