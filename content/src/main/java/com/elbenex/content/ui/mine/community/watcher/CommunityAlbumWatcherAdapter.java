/*
 * Renders each viewer as a row with avatar, nickname and formatted view time, reading from a list
 * it shares with the activity rather than copying. The activity changes that list and calls
 * notifyDataSetChanged; getItemCount and onBindViewHolder read it directly, so the adapter never
 * owns or changes the list itself.
 */
package com.elbenex.content.ui.mine.community.watcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.utils.BaseDateUtils;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

import java.util.List;

public class CommunityAlbumWatcherAdapter extends RecyclerView.Adapter<CommunityAlbumWatcherAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Same object as the activity's mContent; it must only be changed on the main thread together
     * with a notify call.
     */
    private List<CommunityAlbumWatcherBean.ResultBean> mList;

    public CommunityAlbumWatcherAdapter(Context context, List<CommunityAlbumWatcherBean.ResultBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        CommunityAlbumWatcherBean.ResultBean model = mList.get(position);


        // Resetting first is needed because holders are recycled: a holder that once showed the
        // last row would otherwise keep its divider hidden.
        viewHolder.idVLine.setVisibility(View.VISIBLE);
        // Only the final row hides its divider; e.g. with 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        if (position == mList.size() - 1) {
            viewHolder.idVLine.setVisibility(View.GONE);
        }

        GlideLoadUtils.getInstance().glideLoadAvatar(mContext, model.getUserHeadImg(), viewHolder.idImgAvatar);
        viewHolder.idTvNickname.setText(model.getUserName());
        viewHolder.idTvTime.setText(BaseDateUtils.getDateMinuteFormate(model.getCreateTime()));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_community_album_watcher, parent, false));
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_img_avatar)
        RoundImageView idImgAvatar;
        @BindView(R.id.id_tv_nickname)
        TextView idTvNickname;
        @BindView(R.id.id_tv_time)
        TextView idTvTime;
        @BindView(R.id.id_v_line)
        View idVLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Field binding happens once per holder, at creation, not on each bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
