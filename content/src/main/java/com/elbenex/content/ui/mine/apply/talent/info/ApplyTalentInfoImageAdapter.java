/*
 * Shows a list of image urls as square thumbnails. A tap opens the photo viewer with every url,
 * starting at the tapped one. The list is held by reference, so the caller must call the notify
 * methods after changing it.
 */
package com.elbenex.content.ui.mine.apply.talent.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.SquareImageView;
import com.elbenex.content.ui.other.photo.PhotoViewPagerActivity;

import java.util.List;

/**
 * The pictures of an application; a tap opens them full screen from that one.
 */
public class ApplyTalentInfoImageAdapter extends RecyclerView.Adapter<ApplyTalentInfoImageAdapter.ViewHolder> {
    private final Context mContext;
    private final List<String> mDatas;

    public ApplyTalentInfoImageAdapter(Context context, List<String> datas) {
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_apply_info_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each thumbnail is decoded at 200×200 px and center-cropped, whatever its original size.
        GlideLoadUtils.getInstance().glideLoadWithScale(mContext, mDatas.get(position), holder.idImg, 200, 200);
        holder.idImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All urls are joined with commas into one string, and the position says which to
                // open first.
                PhotoViewPagerActivity.openAction(mContext, TextUtils.join(",", mDatas), position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is allowed and shows nothing.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SquareImageView idImg;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout must contain a SquareImageView with this id.
            idImg = itemView.findViewById(R.id.id_img);
        }
    }
}
