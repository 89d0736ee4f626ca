/*
 * Shows one travel post's image URLs as tiles in the grid that TravelsAdapter builds for each row.
 * Each tile's ratio is chosen from the column count passed in as row, and its image is loaded
 * through GlideLoadUtils. Tapping a tile opens PhotoViewPagerActivity with all of the post's URLs
 * joined by commas and the index of the tapped tile.
 */
package com.elbenex.content.ui.travels.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.elbenex.content.ui.other.photo.PhotoViewPagerActivity;

import java.util.List;

public class TravelsItemImageAdapter extends RecyclerView.Adapter<TravelsItemImageAdapter.ViewHolder> {

    private Context mContext;

    private List<String> mDatas;

    /**
     * Column count from TravelsAdapter, which passes 1, 2 or 3; it is not a row count.
     */
    private int row;

    public TravelsItemImageAdapter(Context mContext, List<String> mDatas, int row) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.row = row;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = mDatas.get(position);
        // One column uses ratio 0.6, two use 0.56, and any other value gives the two-argument form
        // with 1.0 and 1.0.
        if (row == 1) {
            holder.idImg.initDimensionRatio(0.6f);
        } else if (row == 2) {
            holder.idImg.initDimensionRatio(0.56f);
        } else {
            holder.idImg.initDimensionRatio(1.0f, 1.0f);
        }
        // The same 320 and 180 are passed for every column count.
        GlideLoadUtils.getInstance().
                glideLoadWithScale(mContext, url, holder.idImg.getImageView(), 320, 180);
        holder.idImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time index; with three URLs and the second tapped, the
                // activity gets all three joined by commas and index 1.
                PhotoViewPagerActivity.openAction(
                        mContext,
                        TextUtils.join(",", mDatas),
                        position,
                        true);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travels_img, parent, false);
        return new ViewHolder(view);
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
