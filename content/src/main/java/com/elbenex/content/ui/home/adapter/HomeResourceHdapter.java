/*
 * Lists selected resource entries in a RecyclerView, where each row shows the resource name, its
 * first advert photo and a joined address. The caller's list is held by reference, and the data
 * methods edit it before a full refresh. Two separate taps are wired per row: the photo opens a
 * photo viewer, and the detail icon opens the resource detail screen with the resource id.
 */
package com.elbenex.content.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.common.bean.SelectedResourceManagementsBean;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;
import com.elbenex.content.ui.mine.manage.resource.detail.ResourcesDetailActivity;
import com.elbenex.content.ui.other.photo.PhotoViewActivity;

import java.util.List;

public class HomeResourceHdapter extends RecyclerView.Adapter<HomeResourceHdapter.ViewHolder> {

    private Context mContext;
    private List<SelectedResourceManagementsBean> mDatas;

    public HomeResourceHdapter(Context context, List<SelectedResourceManagementsBean> data) {
        mContext = context;
        mDatas = data;
    }

    public void setDatas(List<SelectedResourceManagementsBean> data){
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void addDatas(List<SelectedResourceManagementsBean> data){
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void clearDatas(){
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final SelectedResourceManagementsBean bean = mDatas.get(position);

        holder.idTvTitle.setText(bean.getResourceManagementName());
        // The photo field is a comma-separated list, and only the first entry is shown and opened;
        // for example, "a.jpg,b.jpg" gives "a.jpg".
        final String[] photos = bean.getAdvertPhoto().split(",");

        // Loads into the inner image view of the scaling wrapper with fixed 600 and 330 arguments.
        GlideLoadUtils.getInstance().glideLoadWithScale(mContext, photos[0],
                holder.idImg.getImageView(), 600, 330);

        // The click goes on the wrapper view and opens the same first photo that is displayed.
        holder.idImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoViewActivity.openAction(mContext, photos[0], true);
            }
        });

        // The parts are joined with no separator, in province, city, area, detail order.
        holder. idTvAddress.setText(bean.getProvinceName() + bean.getCityName()
                + bean.getAreaName() + bean.getAddressDetail());

        holder.idImgDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the resource id with a fixed false flag.
                ResourcesDetailActivity.openAction(mContext, bean.getResourceManagementId(), false);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_home_resources_h_item, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_img)
        ScaleImageView idImg;
        @BindView(R.id.id_img_detail)
        ImageView idImgDetail;
        @BindView(R.id.id_tv_title)
        TextView idTvTitle;
        @BindView(R.id.id_tv_address)
        TextView idTvAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields through the matching ViewBinding class; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }


}
