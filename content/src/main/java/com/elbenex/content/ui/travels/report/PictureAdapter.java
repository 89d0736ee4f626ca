/*
 * Feeds a list of bitmaps to a RecyclerView as grid cells. A null entry is drawn as an add tile,
 * and any other entry as a picture with a delete button. The list is shared with the caller, which
 * changes it and then notifies the adapter. Taps are passed back through OnItemClickListener as
 * addPicture, or as delete with the cell's position.
 */
package com.elbenex.content.ui.travels.report;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.elbenex.content.modulesystem.widget.image.SquareImageView;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

    private Context mContext;
    private List<Bitmap> mList;
    private OnItemClickListener mOnItemClickListener;

    public PictureAdapter(Context context, List<Bitmap> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Both tiles are hidden first so a recycled holder never keeps the state of the item it showed
     * before, and then exactly one is made visible. For example, with a bitmap followed by null,
     * position 0 shows the picture and position 1 shows the add tile.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Bitmap bean = mList.get(position);
        holder.idImgAdd.setVisibility(View.GONE);
        holder.idRlPicture.setVisibility(View.GONE);
        if (bean != null) {
            holder.idImgAdd.setVisibility(View.GONE);
            holder.idRlPicture.setVisibility(View.VISIBLE);
            holder.idImgPicture.setImageBitmap(bean);
        } else {
            holder.idImgAdd.setVisibility(View.VISIBLE);
            holder.idRlPicture.setVisibility(View.GONE);
        }
        holder.idImgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.addPicture();
                }
            }
        });
        // The captured position is the one from bind time. It stays correct because the activity
        // refreshes with notifyDataSetChanged after each change, which rebinds every cell.
        holder.idImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.delete(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_upload_image, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void addPicture();

        void delete(int position);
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

        /**
         * Fills the annotated fields from the inflated item view.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
