/*
 * Fills a RecyclerView with album rows taken from a list of CommunityBean.ResultBean. Each row is
 * inflated from item_mine_community and shows a cover image, a name and a picture count. Clicks on
 * the card or on the upload text go to an optional Listener with that row's ids. If no listener is
 * set, those clicks do nothing. The adapter holds the caller's list by reference, so the owner
 * edits that list and then calls a notify method.
 */
package com.elbenex.content.ui.mine.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;

import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.ViewHolder> {

    /**
     * This is the same list object the caller passed in, so rows the owner adds or clears show up
     * after a notify call.
     */
    private List<CommunityBean.ResultBean> mList;
    private Context mContext;
    private Listener listener;

    public CommunityAdapter(Context context, List<CommunityBean.ResultBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final CommunityBean.ResultBean resultBean = mList.get(position);
        // The cover goes into the inner ImageView of the ScaleImageView, and 400 and 200 are
        // passed to the loader as given.
        GlideLoadUtils.getInstance().glideLoadWithScale(mContext, resultBean.getAlbumCover(), holder.idImg.getImageView(), 400, 200);
        holder.idTvTitle.setText(resultBean.getAlbumName());
        // totalImgNum is a String, so setText shows it as text rather than treating it as a
        // resource id.
        holder.idTvNumPicture.setText(resultBean.getTotalImgNum());
        // Each bind replaces the click listeners and captures the row's own resultBean. A recycled
        // holder therefore never reports the item it showed before.
        holder.idCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so calling setListener after rows
                // are bound still takes effect.
                if (listener != null) {
                    listener.toDetail(resultBean.getId(), resultBean.getAlbumName(), resultBean.getPageView());
                }
            }
        });
        holder.idTvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.toUploadPhoto(resultBean.getId(), resultBean.getChatGroupId());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_community, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_img)
        ScaleImageView idImg;
        @BindView(R.id.id_tv_title)
        TextView idTvTitle;
        @BindView(R.id.id_tv_num_picture)
        TextView idTvNumPicture;
        @BindView(R.id.id_tv_upload)
        TextView idTvUpload;
        @BindView(R.id.id_cardview)
        CardView idCardview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through CommunityAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives row clicks: toDetail gets the id, name and pageView for the card, and toUploadPhoto
     * gets the id and chatGroupId for the upload text.
     */
    public interface Listener {
        void toDetail(String id, String albumName, String pageView);

        void toUploadPhoto(String id, String chatGroupId);
    }
}
