/*
 * Shows each SurveyBean as a tappable text item, highlighted when checked. The adapter keeps the
 * caller's list rather than a copy, so changes made by the activity appear after
 * notifyDataSetChanged. Taps are forwarded to an optional listener with the item's title and
 * position. The adapter itself never changes the checked state.
 */
package com.elbenex.content.ui.mine.apply.talent.survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.R;

import java.util.ArrayList;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.mViewHolder> {

    private  Context mContext;
    private  ArrayList<SurveyBean> mList;
    public SurveyAdapter(Context context, ArrayList<SurveyBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull mViewHolder holder, int position) {
        SurveyBean bean = mList.get(position);
        // The gray style is applied first and then overridden when the item is checked, so a
        // recycled holder never keeps the highlight of a previous item.
        holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray99));
        holder.textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_border_circle_gray));
        if (bean.isChecked()) {
            holder.textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            holder.textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_gradient_circle_survey));
        }
        holder.textView.setText(bean.getTitle());
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, taps do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(bean.getTitle(),position);
                }
            }
        });
    }

    @NonNull
    @Override
    public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new mViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_apply_talent_survey,parent,false));
    }
    public interface OnItemClickListener {
        void OnItemClick(String bean, int pos);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Holds the single text view of the item layout, looked up once when the holder is created.
     */
    class mViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public mViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.id_tv);
        }
    }

}
