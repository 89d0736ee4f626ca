/*
 * Shows feedback entries as rows with a formatted time and the comment text, and tapping a row
 * opens the detail screen for that entry's id. The adapter reads the list passed to its
 * constructor on every call. Changes the activity makes to that list appear once the activity
 * notifies the adapter.
 */
package com.elbenex.content.ui.mine.contact.suggestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.utils.BaseDateUtils;
import com.elbenex.content.ui.mine.contact.suggestion.detail.MineSuggestionDetailActivity;

import java.util.List;

public class MineSuggestionAdapter extends RecyclerView.Adapter<MineSuggestionAdapter.ViewHolder> {

    private Context mContext;
    private List<SuggestionEntity.ResultBean> mDatas;

    public MineSuggestionAdapter(Context context, List<SuggestionEntity.ResultBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SuggestionEntity.ResultBean bean = mDatas.get(position);

        holder.idTvTime.setText(BaseDateUtils.getDateMinuteFormate(bean.getCreateTime()));
        holder.idTvContent.setText(bean.getComment());
        // A new click listener is set on every bind, so a recycled row opens the entry it now
        // shows rather than an earlier one.
        holder.idRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情界面
                MineSuggestionDetailActivity.openAction(mContext, bean.getId());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row layout's layout params apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_contact_suggestion, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_time)
        TextView idTvTime;
        @BindView(R.id.id_tv_content)
        TextView idTvContent;
        @BindView(R.id.id_rl_item)
        RelativeLayout idRlItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three row fields once per holder, so binding a row only sets the text and
            // the listener.
            ButterKnife.bind(this, itemView);
        }
    }
}
