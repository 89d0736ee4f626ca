/*
 * RecyclerView adapter that shows one filter group's child options as tappable tags. It holds the
 * list passed to its constructor without copying it, so dataClear also empties the caller's list.
 * Checked children are drawn in the theme color and the rest in gray. A tap sends the listener the
 * key set through setDatas, plus the child's value, name and position.
 */
package com.elbenex.content.ui.home.task.hall.tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.ui.home.task.hall.tab.bean.TaskHallTabFilterBean;

import java.util.List;

public class FilterTagAdatper extends RecyclerView.Adapter<FilterTagAdatper.ViewHolder> {
    private Context mContext;
    private List<TaskHallTabFilterBean.ChildrenBean> mList;
    private FilterTagAdatper.OnItemClickListener mOnItemClickListener;
    /**
     * Request key included with every click; it stays null until setDatas is called.
     */
    private String paramkey;

    public FilterTagAdatper(Context mContext, List<TaskHallTabFilterBean.ChildrenBean> datas) {
        this.mContext = mContext;
        this.mList = datas;
    }

    /**
     * Empties the list but does not notify the RecyclerView; the caller must trigger a refresh.
     */
    public void dataClear() {
        mList.clear();
    }

    @Override
    public int getItemCount() {
        return mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterTagAdatper.ViewHolder holder, final int position) {
        TaskHallTabFilterBean.ChildrenBean child = mList.get(position);
        // Gray is set first on every bind because holders are reused; without it, a row that once
        // showed a checked child would stay highlighted.
        holder.idTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray99));
        if (child.isChecked()) {
            holder.idTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorTheme));
        }
        holder.idTv.setText(child.getName());
        // A new listener is set on each bind and captures this child and the position it had at
        // bind time.
        holder.idRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is registered are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(paramkey, child.getValue(), child.getName(), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public FilterTagAdatper.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_hall_tab_filter, parent, false);
        FilterTagAdatper.ViewHolder viewHolder = new FilterTagAdatper.ViewHolder(view);
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_rl)
        RelativeLayout idRl;
        @BindView(R.id.id_tv)
        TextView idTv;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

    }

    /**
     * Sets only the request key reported with clicks; the option list is left unchanged.
     */
    public void setDatas(String key) {
        this.paramkey = key;
    }

    public interface OnItemClickListener {
        void onItemClick(String key, String value, String name, int position);
    }

    public void setOnItemClickListener(FilterTagAdatper.OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }
}
