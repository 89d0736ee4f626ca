/*
 * Lists the status changes of one feedback record, one row per entry, and shows each entry's note
 * and formatted creation time. Rows are inflated from the status item layout, and the holder binds
 * its fields through ButterKnife.
 */
package com.elbenex.content.ui.mine.contact.suggestion.detail;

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

import java.util.List;

public class MineSuggestionDetailStatusAdapter extends RecyclerView.Adapter<MineSuggestionDetailStatusAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list is kept as passed in, not copied. getItemCount reads its size, so the list must be
     * non-null while it is shown.
     */
    private List<SuggestionDetailEntity.RecordChangesBean> mDatas;


    public MineSuggestionDetailStatusAdapter(Context context, List<SuggestionDetailEntity.RecordChangesBean> recordChanges) {
        mContext = context;
        mDatas = recordChanges;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SuggestionDetailEntity.RecordChangesBean recordChangesBean = mDatas.get(position);
        // idVNote is first reset to INVISIBLE, so that a recycled holder does not keep VISIBLE
        // from an earlier row. Every row except position 0 then sets it to VISIBLE. For example,
        // with three entries, rows 1 and 2 show it and row 0 does not.
        holder.idVNote.setVisibility(View.INVISIBLE);
        if (position != 0) {
            holder.idVNote.setVisibility(View.VISIBLE);
        }
        holder.idTvNote.setText(recordChangesBean.getNote());
        holder.idTvTime.setText(BaseDateUtils.getDateMinuteFormate(recordChangesBean.getCreateTime()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_contact_suggestion_detail_status, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_v_note)
        View idVNote;
        @BindView(R.id.id_tv_note)
        TextView idTvNote;
        @BindView(R.id.id_tv_time)
        TextView idTvTime;

        public ViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
