/*
 * Binds each album image item to a card holding a ScaleImageView, a description and a click
 * target. Glide loads the image as a bitmap, and on arrival a ratio is computed from its size,
 * applied to the image view and reported through Listener.setRatio so the caller can cache it on
 * the item. A nonzero cached ratio is applied at bind time, before loading, to fix the cell's
 * height early. Card taps report the item's id, url, remark and position through Listener.preview.
 */
package com.elbenex.content.ui.mine.community.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elbenex.content.R;
import com.elbenex.content.modulesystem.utils.BaseMathUtils;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;

import java.util.List;

public class CommunityDetailAdapter extends RecyclerView.Adapter<CommunityDetailAdapter.ViewHolder> {

    private Context                  mContext;
    private List<CommunityDetailBean.ResultBean> mList;
    private Listener                 listener;

    /**
     * Keeps the caller's list reference rather than a copy, so the caller's additions appear once
     * it notifies.
     */
    public CommunityDetailAdapter(Context context, List<CommunityDetailBean.ResultBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CommunityDetailBean.ResultBean item = mList.get(position);
        // A ratio of 0 means not measured yet, so the cell keeps its current size until the bitmap
        // arrives.
        if(item.getImageRatio() != 0){
            holder.idScaleImg.initDimensionRatio(item.getImageRatio());
        }
        // Caches both source and decoded images on disk and requests the bitmap at 480 by 800.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(480, 800);
        // Tags the row with its item so the asynchronous callback can tell whether the holder has
        // since been recycled for another item.
        holder.itemView.setTag(R.id.id_scale_img, item);
        Glide.with(mContext)
             .asBitmap()
             .load(item.getImgUrl())
             .apply(options)
             .into(new SimpleTarget<Bitmap>() {
                 @Override
                 public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                     int width = resource.getWidth();
                     int height = resource.getHeight();

                     // The ratio comes from the loaded bitmap's height and width through
                     // BaseMathUtils.div with the argument 2.
                     float ratio = (float) BaseMathUtils.div(height, width, 2);
                     boolean stillBound = holder.itemView.getTag(R.id.id_scale_img) == item;
                     // Only the first measurement is applied and reported. After setRatio stores
                     // it, later binds use the cached value from the bind-time branch.
                     if(item.getImageRatio() == 0){
                         if(stillBound){
                             holder.idScaleImg.initDimensionRatio(ratio);
                         }
                         if(listener != null){
                             // position is the one captured at bind time, and the activity uses it
                             // to index its list.
                             listener.setRatio(ratio, position);
                         }
                     }
                     // Without this check a late bitmap could appear in a holder that now shows a
                     // different item.
                     if(stillBound){
                         holder.idScaleImg.getImageView().setImageBitmap(resource);
                     }
                 }
             });

        // A null or empty remark shows the fixed placeholder text instead.
        String desc = !TextUtils.isEmpty(item.getRemark()) ? item.getRemark() : "说点什么...";
        holder.idTvDesc.setText(desc);

        holder.idCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.preview(item.getId(), item.getImgUrl(), item.getRemark(), position);
                }
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_community_detail, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen: preview for card taps, and setRatio to store a measured image
     * ratio.
     */
    public interface Listener {
        void preview(String id, String url, String remark, int position);

        void setRatio(float ratio, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_scale_img)
        ScaleImageView idScaleImg;
        @BindView(R.id.id_tv_desc)
        TextView       idTvDesc;
        @BindView(R.id.id_cardview)
        CardView idCardview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
