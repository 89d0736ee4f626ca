/*
 * Shows one row per task category: a colored tag with the category name, a nested list of that
 * category's tasks or an empty-text view, and a "more" link. Tapping the link opens
 * TaskLibraryMoreActivity with the category id and name.
 */
package com.elbenex.content.ui.home.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.ui.home.task.TaskLibraryBean;
import com.elbenex.content.ui.home.task.more.TaskLibraryMoreActivity;

import java.util.List;

public class TaskLibraryTaskAdapter extends RecyclerView.Adapter<TaskLibraryTaskAdapter.ViewHolder> {

    private List<TaskLibraryBean> mData;
    private Context mContext;
    /**
     * Four tag backgrounds, chosen in turn by row position.
     */
    private int[] drawable = new int[]{R.drawable.shape_bg_task_library_tag_orange, R.drawable.shape_bg_task_library_tag_green, R.drawable.shape_bg_task_library_tag_red, R.drawable.shape_bg_task_library_tag_blue};

    /**
     * The list is kept by reference, and getItemCount reads it directly, so it must not be null.
     */
    public TaskLibraryTaskAdapter(Context context, List<TaskLibraryBean> list) {
        mContext = context;
        mData = list;


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        final TaskLibraryBean taskBean = mData.get(position);

        // Cycles through the four backgrounds. For example, position 5 gives 5 % 4 = 1, the green
        // background, and position 4 wraps back to orange.
        int pos = position % 4;
        holder.idTvTag.setBackgroundResource(drawable[pos]);
        holder.idTvTag.setText(taskBean.getTypeName());

        // A null or empty task list shows the empty-text view and hides the nested list.
        if (taskBean.getReleaseDemandBasics().getResult() == null || taskBean.getReleaseDemandBasics().getResult().isEmpty()) {
            holder.idTvContentNull.setVisibility(View.VISIBLE);
            holder.idRvContent.setVisibility(View.GONE);

        } else {
            holder.idTvContentNull.setVisibility(View.GONE);
            holder.idRvContent.setVisibility(View.VISIBLE);

            // Turning off nested scrolling keeps the inner list from scrolling separately inside
            // the outer one.
            holder.idRvContent.setNestedScrollingEnabled(false);
            holder.idRvContent.setLayoutManager(new LinearLayoutManager(mContext));
            // A new layout manager and adapter are built on every bind. The constructor is used
            // rather than setDatas, so all tasks are shown and no placeholder entry is added.
            TaskLibraryTaskItemAdapter taskItemAdapter = new TaskLibraryTaskItemAdapter(mContext, taskBean.getReleaseDemandBasics().getResult());
            holder.idRvContent.setAdapter(taskItemAdapter);

        }

        holder.idTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the category id and name taken from this row's bean.
                TaskLibraryMoreActivity.openAction(mContext,taskBean.getId(),taskBean.getTypeName());
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_library_task, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_tag)
        TextView idTvTag;
        @BindView(R.id.id_tv_more)
        TextView idTvMore;
        @BindView(R.id.id_rv_content)
        RecyclerView idRvContent;
        @BindView(R.id.id_tv_content_null)
        TextView idTvContentNull;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
