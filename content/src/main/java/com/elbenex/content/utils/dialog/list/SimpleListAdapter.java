/*
 * Shows a list of SimpleListBean entries as single text rows, paints the row whose id equals the
 * selected value in the theme colour, and reports taps to one registered listener. The adapter
 * keeps the list object it is given rather than a copy, so addList also appends to the caller's
 * list. Both addList and setSelect redraw every row.
 */
package com.elbenex.content.utils.dialog.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.R;

import java.util.ArrayList;

public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.mViewHolder> {
    private Context context;

    private ArrayList<SimpleListBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Id of the row to highlight; an empty or null value matches no row.
     */
    private String selectValue = "";

    public SimpleListAdapter(Context context, ArrayList<SimpleListBean> dataList) {
        this.context = context;
        this.mList = dataList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addList(ArrayList<SimpleListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull mViewHolder mViewHolder, final int position) {

        final SimpleListBean item = mList.get(position);
        // Rows are recycled, so each bind first resets the colour to black; without this, a reused
        // row that was highlighted would keep the theme colour.
        mViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
        mViewHolder.textView.setText(item.getName());
        // The match is on getId, not on the name: with selectValue "12", only the row whose id is
        // "12" turns theme-coloured.
        if (!TextUtils.isEmpty(selectValue) && selectValue.equals(item.getId())) {
            mViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
        }

        mViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Hands over the name, the id and the position this row had when it was bound.
                    mOnItemClickListener.OnItemClick(item.getName(), item.getId(), position);
                }
            }
        });
    }

    @NonNull
    @Override
    public mViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates the row without attaching it, because the RecyclerView adds the row itself.
        return new mViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_dialog_city_select, viewGroup, false));
    }


    class mViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public mViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.id_tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String name, String id, int position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelect(String id) {
        selectValue = id;
        notifyDataSetChanged();
    }

}
