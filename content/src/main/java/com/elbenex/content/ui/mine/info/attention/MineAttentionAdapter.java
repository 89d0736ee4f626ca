/*
 * Binds follow records to rows that show an avatar, nickname, role and a follow button, in one of
 * two modes chosen at construction. In "my follows" mode a row shows the followed account's
 * to-prefixed fields and the focus type name as text. Otherwise it shows the plain user fields and
 * draws the button from focusType. Taps on the button go to the OnItemClickListener with a user
 * id, the row's current position and whether the tap should follow. The payload bind redraws only
 * the button.
 */
package com.elbenex.content.ui.mine.info.attention;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

import java.util.List;

public class MineAttentionAdapter extends RecyclerView.Adapter<MineAttentionAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, held by reference. The caller changes it and then notifies this adapter.
     */
    private List<MineAttentionBean.ResultBean> mList;
    /**
     * 是否为我的关注
     */
    private boolean isAttention;
    /**
     * Null until setOnItemClickListener is called; button taps do nothing while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public MineAttentionAdapter(Context context, List<MineAttentionBean.ResultBean> maps, boolean isAttention) {
        mContext = context;
        mList = maps;
        this.isAttention = isAttention;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Outside "my follows" mode, focusType 1 with an empty or null userProvideId hides the button,
     * focusType 1 with an id shows an orange follow button, and focusType 3 shows a gray
     * mutual-follow button. Any other value does not touch the button.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MineAttentionBean.ResultBean bean = mList.get(position);
        if (isAttention) {
            GlideLoadUtils.getInstance().glideLoadAvatar(mContext, bean.getToAvatarUrl(), holder.idImgAvatar);
            holder.idTvNickname.setText(bean.getToUserName());
            holder.idTvRole.setText(bean.getToIdentityRoleName());
            holder.idTvAttention.setText(bean.getFocusTypeName());
        } else {
            GlideLoadUtils.getInstance().glideLoadAvatar(mContext, bean.getAvatarUrl(), holder.idImgAvatar);
            holder.idTvNickname.setText(bean.getUserName());
            holder.idTvRole.setText(bean.getIdentityRoleName());
            switch (bean.getFocusType()) {
                case 1:
                    // 未关注
                    if (TextUtils.isEmpty(bean.getUserProvideId())) {
                        // 不可加关注
                        holder.idTvAttention.setVisibility(View.GONE);
                    } else {
                        // 可加关注
                        holder.idTvAttention.setText("关注");
                        holder.idTvAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_border_fillet_orange));
                        holder.idTvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextOrange));
                        holder.idTvAttention.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    // 互相关注
                    holder.idTvAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_border_fillet_gray));
                    holder.idTvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray66));
                    holder.idTvAttention.setText("互相关注");
                    holder.idTvAttention.setVisibility(View.VISIBLE);
                    break;
                default:
            }
        }
        // The listener reads holder.getLayoutPosition() at tap time rather than the bound
        // position, so after an earlier row is removed the index still matches this row. The bean
        // used is the one captured at bind time.
        holder.idTvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    if (isAttention) {
                        // 我的关注
                        mOnItemClickListener.setAttention(bean.getToUserId(), holder.getLayoutPosition(), false);
                    } else {
                        // focusType 1 asks to follow (true); any other type, including 3, asks to
                        // unfollow (false).
                        if (bean.getFocusType() == 1) {
                            // 未关注，添加关注
                            mOnItemClickListener.setAttention(bean.getUserId(), holder.getLayoutPosition(), true);
                        } else {
                            // 互相关注，取消关注
                            mOnItemClickListener.setAttention(bean.getUserId(), holder.getLayoutPosition(), false);
                        }
                    }
                }
            }
        });
    }

    /**
     * An empty payload list means a full bind. With payloads, only the mode outside "my follows"
     * redraws the button from focusType, using the same rules as the full bind. The payload
     * contents themselves are not read, and in "my follows" mode nothing changes.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            MineAttentionBean.ResultBean bean = mList.get(position);
            if (!isAttention) {
                switch (bean.getFocusType()) {
                    case 1:
                        if (TextUtils.isEmpty(bean.getUserProvideId())) {
                            holder.idTvAttention.setVisibility(View.GONE);
                            break;
                        }
                        holder.idTvAttention.setText("关注");
                        holder.idTvAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_border_fillet_orange));
                        holder.idTvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextOrange));
                        holder.idTvAttention.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.idTvAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_border_fillet_gray));
                        holder.idTvAttention.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray66));
                        holder.idTvAttention.setText("互相关注");
                        holder.idTvAttention.setVisibility(View.VISIBLE);
                        break;
                    default:
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_attention, parent, false));
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through
     * MineAttentionAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_img_avatar)
        RoundImageView idImgAvatar;
        @BindView(R.id.id_tv_nickname)
        TextView idTvNickname;
        @BindView(R.id.id_tv_role)
        TextView idTvRole;
        @BindView(R.id.id_tv_attention)
        TextView idTvAttention;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns taps off.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * isFavorite is true when the tap should add a follow and false when it should remove one.
     */
    public interface OnItemClickListener {
        void setAttention(String userId, int position, boolean isFavorite);
    }
}
