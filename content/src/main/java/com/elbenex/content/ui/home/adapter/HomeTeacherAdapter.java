/*
 * Shows a list of people, each row with an avatar, a name and a role name; tapping a row opens
 * TalentDetailActivity for that person's id. The ViewHolder finds its four views once with
 * findViewById, and onBindViewHolder fills them from the entry at the position.
 */
package com.elbenex.content.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;
import com.elbenex.content.ui.home.HomeBean;
import com.elbenex.content.ui.home.talent.detail.TalentDetailActivity;

import java.util.List;

public class HomeTeacherAdapter extends RecyclerView.Adapter<HomeTeacherAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, so setDatas also empties and refills the caller's list.
     */
    private List<HomeBean.SelectedUserProvidesBean> mDatas;

    public HomeTeacherAdapter(Context mContext, List<HomeBean.SelectedUserProvidesBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_teacher_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeBean.SelectedUserProvidesBean bean = mDatas.get(position);
        // The avatar goes through glideLoadAvatar rather than the plain glideLoad used for the
        // resource photos.
        GlideLoadUtils.getInstance().glideLoadAvatar(mContext, bean.getUserProvideImage(), holder.avatarImage);
        holder.nameText.setText(bean.getUserProvideName());
        holder.roleNameText.setText(bean.getUserProvideRoleName());
        // Set on every bind, replacing the previous listener, so a reused row opens the person it
        // now shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TalentDetailActivity.openAction(mContext, bean.getUserProvideId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setDatas(List<HomeBean.SelectedUserProvidesBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        // Does a full redraw after the list is replaced; an empty argument leaves zero rows.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        RoundImageView avatarImage;
        TextView nameText;
        TextView roleNameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null when the id is missing from fragment_home_teacher_item,
            // and the first bind would then fail on that field.
            itemLayout = itemView.findViewById(R.id.id_rl);
            avatarImage = itemView.findViewById(R.id.id_img);
            nameText = itemView.findViewById(R.id.id_tv_name);
            roleNameText = itemView.findViewById(R.id.id_tv_role_name);
        }
    }
}
