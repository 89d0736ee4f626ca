/*
 * Shows a list of role demand types as rows with an icon and a name, and reports a tap on a row to
 * an optional listener as that type's name and id. The adapter renders the list given to its
 * constructor directly. It inflates item_mine_function for each holder and loads each icon through
 * GlideLoadUtils.
 */
package com.elbenex.content.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.R;
import com.elbenex.content.common.bean.IdentityRoleBean;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;

import java.util.List;

public class MineTaskAdapter extends RecyclerView.Adapter<MineTaskAdapter.ViewHolder> {
    private Context mContext;
    private List<IdentityRoleBean.IdentityRoleDemandTypesBean> mDatas;
    private OnItemClickListener mOnItemClickListener;


    public MineTaskAdapter(Context mContext, List<IdentityRoleBean.IdentityRoleDemandTypesBean> mDatas) {
        this.mContext = mContext;
        // Kept by reference, so changes the caller makes to this list show after a notify call.
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final IdentityRoleBean.IdentityRoleDemandTypesBean bean = mDatas.get(position);
        GlideLoadUtils.getInstance().glideLoad(mContext, bean.getDemandTypeIcon(), holder.icon);
        holder.nameText.setText(bean.getDemandTypeName());
        // A fresh listener on each bind captures this position's bean, so a recycled holder always
        // reports the item it currently shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at tap time, so it may be set after binding. With
                // none set, taps do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(bean.getDemandTypeName(), bean.getDemandTypeId());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. Parent is still
        // passed so the root layout params resolve.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_function, parent, false));
        return holder;
    }

    /**
     * Caches the three child views once per inflation so that binding needs no lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView nameText;
        RelativeLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.id_rl);
            icon = itemView.findViewById(R.id.id_img);
            nameText = itemView.findViewById(R.id.id_tv_role_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String demandTypeName, String demandTypeId);
    }
}
