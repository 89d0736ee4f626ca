/*
 * Binds the works list into RecyclerView rows, showing each work's preview image, title and
 * description. A tap builds the work's detail URL from its id and work type and opens that URL in
 * H5Activity under the work's title. The adapter keeps the caller's list object rather than a
 * copy, so the caller changes that list and then notifies the adapter.
 */
package com.elbenex.content.ui.works.works;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.R;
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;
import com.elbenex.content.ui.other.H5Activity;

import java.util.List;

/**
 * Rows of works; a tap opens the work's page.
 */
public class WorksAdapter extends RecyclerView.Adapter<WorksAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * This is the same list object the caller passed, and getItemCount and onBindViewHolder read
     * it live. Any change to it must be followed by a notify call before the next layout.
     */
    private final List<WorksBean.ResultBean> mDatas;

    public WorksAdapter(Context context, List<WorksBean.ResultBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_works, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is final so the click listener can capture it. Each bind sets a new listener,
        // which replaces the one left from the row's previous item when the holder is recycled.
        final WorksBean.ResultBean item = mDatas.get(position);
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getPreviewPictureUrl(), holder.idImg.getImageView());
        holder.idTvTitle.setText(item.getSubmitTitle());
        holder.idTvData.setText(item.getSubmitDesc());
        holder.idRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both id and workType go into the detail URL, so a work missing either one gets a
                // different page.
                String url = Urls.getInstance().product_detail(item.getId(), item.getWorkType());
                H5Activity.openAction(mContext, url, item.getSubmitTitle(), true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout idRl;
        ScaleImageView idImg;
        TextView idTvTitle;
        TextView idTvData;

        /**
         * The four views are looked up once per holder, so each bind reuses them without searching
         * again.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            idRl = itemView.findViewById(R.id.id_rl);
            idImg = itemView.findViewById(R.id.id_img);
            idTvTitle = itemView.findViewById(R.id.id_tv_title);
            idTvData = itemView.findViewById(R.id.id_tv_data);
        }
    }
}
