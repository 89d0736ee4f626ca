/*
 * Fills a grid of picture cells from a list of URL strings, loading each one through
 * GlideLoadUtils into the ScaleImageView's inner image view. Tapping a cell opens
 * PhotoViewActivity with that cell's URL, which the click listener captures when the cell is
 * bound.
 */
package com.elbenex.content.ui.mine.manage.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;
import com.elbenex.content.ui.other.photo.PhotoViewActivity;

import java.util.List;

public class MineResourceImageAdapter extends RecyclerView.Adapter<MineResourceImageAdapter.ViewHolder> {

    private Context mContext;
    /**
     * One URL per cell, kept by reference; MineResourceAdapter passes in the comma-split photo
     * list.
     */
    private List<String> mData;

    public MineResourceImageAdapter(Context mContext, List<String> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String photoUrl = mData.get(position);
        // Loads into the ImageView wrapped by ScaleImageView, not into the wrapper, with the fixed
        // size arguments 220 and 130.
        GlideLoadUtils.getInstance().glideLoadWithScale(mContext, photoUrl, holder.idImg.getImageView(), 220, 130);
        // 查看大图
        holder.idImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A recycled cell gets a new listener on every bind, so the tap always opens the
                // URL the cell shows now.
                PhotoViewActivity.openAction(mContext, photoUrl, true);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // false leaves attaching the cell to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_manage_resource_image, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_img)
        ScaleImageView idImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
