/*
 * Shows the demand types as tabs, each labelled with its name and count and coloured by its
 * checked flag. It reads the caller's list directly, so the caller must notify the adapter after
 * changing that list. A click on a tab passes the tab's position and type to the registered
 * listener, which chooses the checked tab.
 */
package com.elbenex.content.ui.works.task;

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

public class TaskTabAdapter extends RecyclerView.Adapter<TaskTabAdapter.ViewHolder> {

  private Context mContext;
  private List<TaskTypeBean> mDatas;

  /**
   * Stores the given list itself, not a copy.
   */
  public TaskTabAdapter(Context context, List<TaskTypeBean> datas) {
    mContext = context;
    mDatas = datas;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talent_library_detail_complete_tab, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    final TaskTypeBean typeBean = mDatas.get(position);

    // The colour is reset to gray on every bind because recycled holders may still carry the
    // highlight from a checked tab.
    holder.idTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray99));
    // The name and count are joined with no separator, for example a name "A" with a count of 5
    // shows as "A5".
    holder.idTv.setText(typeBean.getReleaseDemandTypeName() + typeBean.getSumNumber());
    if (typeBean.isChecked()) {
      holder.idTv.setTextColor(Color.parseColor("#EE9D18"));
    }

    holder.idLl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // If no listener has been registered, clicks are ignored.
        if (mOnItemClickListener != null) {
          mOnItemClickListener.OnItemClick(position, typeBean.getReleaseDemandType());
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return mDatas.size();
  }

  /**
   * Its fields are filled by ButterKnife.bind in the constructor.
   */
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

  private OnItemClickListener mOnItemClickListener;

  public interface OnItemClickListener {
    void OnItemClick(int position, String info);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }
}
