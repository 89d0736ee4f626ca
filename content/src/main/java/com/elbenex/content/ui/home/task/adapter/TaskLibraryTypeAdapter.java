/*
 * Shows the identity roles as a list of icons with role names. Tapping a row reports its position
 * to the listener set through setOnItemClickListener, if one is set. setDatas replaces the
 * contents of the list passed to the constructor and refreshes the display.
 */
package com.elbenex.content.ui.home.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.R;
import com.elbenex.content.common.bean.IdentityRoleBean;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

import java.util.List;

public class TaskLibraryTypeAdapter extends RecyclerView.Adapter<TaskLibraryTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<IdentityRoleBean> mDatas;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    /**
     * The list is stored, not copied, so setDatas changes the caller's list as well.
     */
    public TaskLibraryTypeAdapter(Context context, List<IdentityRoleBean> data) {
        this.mContext = context;
        this.mDatas = data;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        final IdentityRoleBean item = mDatas.get(position);

        // GlideLoadUtils loads the role icon URL into the round avatar view.
        GlideLoadUtils.getInstance().glideLoadAvatar(mContext, item.getRoleIcon(), holder.avatarImage);

        holder.roleNameText.setText(item.getRoleName());

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Reports the position captured when this row was bound.
                    mOnItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    public void setDatas(List<IdentityRoleBean> datas) {
        mDatas.clear();
        // The list is cleared before the new items are added, so the result is a replacement
        // rather than an append; datas must not be null.
        mDatas.addAll(datas);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_library_type, viewGroup, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RoundImageView avatarImage;
        TextView roleNameText;
        RelativeLayout itemLayout;

        /**
         * Views are found with findViewById rather than Butter Knife; an id missing from the
         * layout leaves its field null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.id_rl);
            avatarImage = itemView.findViewById(R.id.id_img);
            roleNameText = itemView.findViewById(R.id.id_tv_role_name);
        }
    }
}
