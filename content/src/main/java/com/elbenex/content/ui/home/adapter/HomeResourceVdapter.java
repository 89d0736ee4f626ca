/*
 * Shows a list of resource entries, each with a title, up to three photos, an address and a detail
 * icon. onBindViewHolder splits the entry's comma-separated photo string and shows the one-, two-
 * or three-photo group according to the number of pieces. Tapping a photo opens PhotoViewActivity
 * for that photo, and tapping the detail icon opens ResourcesDetailActivity for the entry's id.
 * The list given to the constructor is kept and changed in place by clearDatas, addDatas and
 * setDatas, each of which then redraws the whole list.
 */
package com.elbenex.content.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.common.bean.SelectedResourceManagementsBean;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;
import com.elbenex.content.ui.mine.manage.resource.detail.ResourcesDetailActivity;
import com.elbenex.content.ui.other.photo.PhotoViewActivity;

import java.util.List;

public class HomeResourceVdapter extends RecyclerView.Adapter<HomeResourceVdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the same list object the caller passed in, not a copy, so the caller sees the
     * changes made here and getItemCount follows its size.
     */
    private List<SelectedResourceManagementsBean> mDatas;

    public HomeResourceVdapter(Context mContext, List<SelectedResourceManagementsBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is still passed so that the layout's own size params apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_resources_v_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectedResourceManagementsBean bean = mDatas.get(position);
        // All three photo groups are hidden first because holders are reused. Without this, a
        // holder last bound to a three-photo entry would keep that group showing beside the group
        // chosen below.
        holder.idLlThree.setVisibility(View.GONE);
        holder.idLlTwo.setVisibility(View.GONE);
        holder.idClOnlyOne.setVisibility(View.GONE);
        holder.idTvTitle.setText(bean.getResourceManagementName());
        // A null photo string makes the split below throw a NullPointerException.
        String advertPhoto = bean.getAdvertPhoto();
        // advertPhoto is split on commas. An empty string still gives one (empty) entry, and
        // trailing empty entries are dropped, so "a,b," gives two photos. A count above three
        // shows the first three photos in the three-photo group.
        String[] photos = advertPhoto.split(",");
        // For example, "a,b" gives two pieces and the two-photo group, while "," gives zero
        // pieces, so no branch matches and every photo group stays hidden.
        if (photos.length == 1) {
            holder.idClOnlyOne.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(mContext, photos[0], holder.idImgOnlyOne);
            // A new listener replaces the one set on an earlier bind; it captures this bind's
            // photos array, so a tap opens the photo shown now.
            holder.idImgOnlyOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewActivity.openAction(mContext,photos[0],true);
                }
            });
        } else if (photos.length == 2) {
            holder.idLlTwo.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(mContext, photos[0], holder.idImgTwoOne);
            GlideLoadUtils.getInstance().glideLoad(mContext, photos[1], holder.idImgTwoTwo);
            holder.idImgTwoOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewActivity.openAction(mContext,photos[0],true);
                }
            });
            holder.idImgTwoTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewActivity.openAction(mContext,photos[1],true);
                }
            });
        } else if (photos.length >= 3) {
            holder.idLlThree.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(mContext, photos[0], holder.idImgThreeOne);
            GlideLoadUtils.getInstance().glideLoad(mContext, photos[1], holder.idImgThreeTwo);
            GlideLoadUtils.getInstance().glideLoad(mContext, photos[2], holder.idImgThreeThree);
            holder.idImgThreeOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewActivity.openAction(mContext,photos[0],true);
                }
            });
            holder.idImgThreeTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewActivity.openAction(mContext,photos[1],true);
                }
            });
            holder.idImgThreeThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewActivity.openAction(mContext,photos[2],true);
                }
            });
        }
        // The four parts are joined with no separator, so "A", "B", "C", "D" shows "ABCD"; a null
        // part appears as the text null.
        holder.idTvAddress.setText(bean.getProvinceName() + bean.getCityName() + bean.getAreaName() + bean.getAddressDetail());
        // bean is the entry at this bind's position, so the detail screen opens for the entry
        // shown now even after the holder was reused.
        holder.idImgDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourcesDetailActivity.openAction(mContext,bean.getResourceManagementId(),false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void clearDatas() {
        mDatas.clear();
        // Redraws every row, because no finer-grained change is reported to the RecyclerView.
        notifyDataSetChanged();
    }

    public void addDatas(List<SelectedResourceManagementsBean> datas) {
        // Appends after the current entries; a null argument makes addAll throw.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setDatas(List<SelectedResourceManagementsBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    /**
     * The fields are package-private and are set by ButterKnife.bind in the constructor, because
     * the binding class assigns them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_title)
        TextView idTvTitle;
        @BindView(R.id.id_img_detail)
        ImageView idImgDetail;

        @BindView(R.id.id_img_three_one)
        RoundImageView idImgThreeOne;
        @BindView(R.id.id_img_three_two)
        RoundImageView idImgThreeTwo;
        @BindView(R.id.id_img_three_three)
        RoundImageView idImgThreeThree;
        @BindView(R.id.id_ll_three)
        LinearLayout idLlThree;


        @BindView(R.id.id_img_two_one)
        RoundImageView idImgTwoOne;
        @BindView(R.id.id_img_two_two)
        RoundImageView idImgTwoTwo;
        @BindView(R.id.id_ll_two)
        LinearLayout idLlTwo;

        @BindView(R.id.id_img_only_one)
        RoundImageView idImgOnlyOne;
        @BindView(R.id.id_cl_only_one)
        ConstraintLayout idClOnlyOne;

        @BindView(R.id.id_tv_address)
        TextView idTvAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
