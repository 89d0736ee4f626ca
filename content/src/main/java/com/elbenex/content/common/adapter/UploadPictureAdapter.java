/*
 * RecyclerView adapter for an image upload grid. A null list entry shows the add cell, and a
 * non-null UploadPictureBean shows a picture with a delete icon. Taps go to one
 * OnItemClickListener, addPicture for the add cell and delete(position) for the icon. The caller
 * is left to change the list and refresh. A picture shows its server copy through Glide when the
 * bean is in edit mode, and otherwise shows its local bitmap.
 */
package com.elbenex.content.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.common.bean.UploadPictureBean;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.SquareImageView;

import java.util.List;

public class UploadPictureAdapter extends RecyclerView.Adapter<UploadPictureAdapter.ViewHolder> {
    private Context mContext;
    /**
     * A null element marks the add cell; e.g. [bean, bean, null] shows two pictures, then the add
     * button.
     */
    private List<UploadPictureBean> mList;

    private OnItemClickListener mOnItemClickListener;

    public UploadPictureAdapter(Context context, List<UploadPictureBean> data) {
        mContext = context;
        mList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_common_upload_image, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        UploadPictureBean bean = mList.get(i);
        viewHolder.idImgAdd.setVisibility(View.GONE);
        viewHolder.idRlPicture.setVisibility(View.GONE);

        if (bean != null) {
            viewHolder.idImgAdd.setVisibility(View.GONE);
            viewHolder.idRlPicture.setVisibility(View.VISIBLE);

            // Edit mode loads getServicePath through Glide at 150 by 150. Otherwise the bitmap
            // held in the bean is set directly.
            if (bean.isEdit()) {//编辑状态下，显示线上图片
                GlideLoadUtils.getInstance().glideLoadWithScale(mContext,
                        bean.getServicePath(),
                        viewHolder.idImgPicture,
                        150,
                        150);

            } else {
                viewHolder.idImgPicture.setImageBitmap(bean.getBmp());
            }


        } else {
            viewHolder.idImgAdd.setVisibility(View.VISIBLE);
            viewHolder.idRlPicture.setVisibility(View.GONE);
        }


        // Set on every row, but the add cell is visible only for null entries.
        // mOnItemClickListener is read at tap time, so a listener set after binding still receives
        // taps.
        viewHolder.idImgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.addPicture();
                }
            }
        });

        // i is the position captured at this bind, not the current adapter position. It matches
        // the tapped item only while the list is rebound after each change, e.g. by
        // notifyDataSetChanged.
        viewHolder.idImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.delete(i);
                }

            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_img_add)
        SquareImageView idImgAdd;
        @BindView(R.id.id_img_picture)
        SquareImageView idImgPicture;
        @BindView(R.id.id_img_delete)
        ImageView idImgDelete;
        @BindView(R.id.id_rl_picture)
        RelativeLayout idRlPicture;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * addPicture fires when the add cell is tapped, and delete fires with the bound position when
     * a picture's delete icon is tapped.
     */
    public interface OnItemClickListener {
        void addPicture();

        void delete(int pos);
    }


    /**
     * May be null or replaced at any time; taps are ignored while no listener is set.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
