/*
 * Shows role tags, colouring checked ones with the theme colour and the others black, and reports
 * a tap with the row position, role id and role name. setDatas replaces the contents of the list
 * given to the constructor and refreshes every row. The checked state is read from each
 * TalentRoleBean on bind, so to move the highlight a caller updates the beans and calls setDatas
 * or another notify method.
 */
package com.elbenex.content.ui.home.talent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.ui.home.talent.bean.TalentRoleBean;

import java.util.List;

public class TalentLibraryRoleAdapter extends RecyclerView.Adapter<TalentLibraryRoleAdapter.ViewHolder> {

    private List<TalentRoleBean> mDatas;
    private Context mContext;

    /**
     * The list is kept by reference and must not be null, because getItemCount() calls size() on
     * it.
     */
    public TalentLibraryRoleAdapter(Context context, List<TalentRoleBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TalentRoleBean item = mDatas.get(position);

        //标签名称
        holder.idTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextBlack));
        holder.idTv.setText(item.getRoleName());

        // The colour is reset to black first because a recycled holder may still carry the theme
        // colour of a checked row; only checked items override it.
        if (item.isChecked()) {
            holder.idTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorTheme));
        }

        //item监听
        holder.idLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // position is the value captured when this row was bound, so it reflects the
                    // list as it was at that bind.
                    mOnItemClickListener.OnItemClick(position, item.getId(), item.getRoleName());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talent_library_role, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv)
        TextView idTv;
        @BindView(R.id.id_ll)
        LinearLayout idLl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clears then adds; if datas is the very list already held, clear() empties it first and the
     * adapter ends up with no rows.
     */
    public void setDatas(List<TalentRoleBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    // ============ item事件
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * tagName receives the role name shown in the row.
         */
        void OnItemClick(int position, String id, String tagName);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
