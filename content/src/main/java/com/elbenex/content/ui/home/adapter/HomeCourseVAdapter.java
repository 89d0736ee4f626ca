/*
 * Binds selected course entries to RecyclerView rows with a rounded cover image, a title and a
 * level/category line. The adapter keeps the caller's list by reference. The data methods edit it
 * in place and then call notifyDataSetChanged so all rows are rebound. A row tap opens the bean's
 * web address in the in-app web activity.
 */
package com.elbenex.content.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbenex.content.R;
import com.elbenex.content.common.bean.SelectedStudyManualsBean;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;
import com.elbenex.content.ui.other.H5Activity;

import java.util.List;

public class HomeCourseVAdapter extends RecyclerView.Adapter<HomeCourseVAdapter.ViewHolder> {

    private Context mContext;
    private List<SelectedStudyManualsBean> mDatas;

    public HomeCourseVAdapter(Context context, List<SelectedStudyManualsBean> data) {
        mContext = context;
        mDatas = data;
    }

    public void setDatas(List<SelectedStudyManualsBean> data){
        // The identity check stops a call with the adapter's own list from clearing it before the
        // copy, which would leave it empty.
        if (mDatas != data) {
            mDatas.clear();
            mDatas.addAll(data);
        }
        // Always notifies, so passing the shared list after editing it elsewhere refreshes the
        // view.
        notifyDataSetChanged();
    }

    public void addDatas(List<SelectedStudyManualsBean> data){
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void clearDatas(){
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SelectedStudyManualsBean bean = mDatas.get(position);

        // No size arguments here, unlike the scaled loader used by the horizontal course adapter.
        GlideLoadUtils.getInstance().glideLoad(mContext, bean.getCoverImage(), holder.coverImage);
        holder.titleText.setText(bean.getTitle());
        String dataText = bean.getCourseLevelName();
        // Appends only the first category name after " | ". For example, level Advanced with one
        // category History gives "Advanced | History", and an empty category list leaves the level
        // name alone.
        if (!bean.getCategoryEntities().isEmpty()) {
            dataText += " | " + bean.getCategoryEntities().get(0).getName();
        }
        holder.dataText.setText(dataText);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.openAction(mContext, bean.getH5Url(), "课程详情");
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_home_course_v_item, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        RoundImageView coverImage;
        TextView titleText;
        TextView dataText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.id_rl);
            coverImage = itemView.findViewById(R.id.id_img);
            titleText = itemView.findViewById(R.id.id_tv_title);
            dataText = itemView.findViewById(R.id.id_tv_data);
        }
    }
}
