/*
 * Shows the demand-type tabs as a list in which the checked entry is drawn in orange, and reports
 * each tap to one listener with the tab's position and type id. The fragment owns the selection:
 * it changes the checked flags on the beans and calls notifyDataSetChanged, and this adapter only
 * reflects those flags.
 */
package com.elbenex.content.ui.home.talent.detail.complete;

import android.content.Context;
import android.graphics.Color;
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
import com.elbenex.content.common.bean.TaskTypeBean;

import java.util.List;

public class TalentCompleteTabAdapter extends RecyclerView.Adapter<TalentCompleteTabAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list that setDatas refills in place; the fragment passes an empty list when it
     * constructs the adapter.
     */
    private List<TaskTypeBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public TalentCompleteTabAdapter(Context context, List<TaskTypeBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talent_library_detail_complete_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final TaskTypeBean bean = mDatas.get(position);
        // The gray colour is set first because holders are reused; without it a recycled holder
        // could stay orange.
        holder.idTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray99));
        // The label is the type name followed directly by its count with no separator, so for a
        // count of 12 the text ends in "12".
        holder.idTv.setText(bean.getReleaseDemandTypeName() + bean.getSumNumber());
        if (bean.isChecked()) {
            holder.idTv.setTextColor(Color.parseColor("#EE9D18"));
        }
        holder.idLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Reports the position captured when the holder was bound; a tap does nothing
                    // if no listener is set.
                    mOnItemClickListener.OnItemClick(position, bean.getReleaseDemandType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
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

    public void setDatas(List<TaskTypeBean> datas) {
        // Copies references into the existing list, so the beans stay shared with the caller's
        // list, and flag changes made there appear after a refresh.
        mDatas.clear();
        mDatas.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, String id);
    }
}
