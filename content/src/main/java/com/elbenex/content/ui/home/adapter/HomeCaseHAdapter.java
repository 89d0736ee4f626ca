/*
 * Shows study-case entries in a RecyclerView, one row per bean in the list the caller passed in.
 * The three data methods change that shared list in place and then call notifyDataSetChanged, so
 * the view re-reads getItemCount and rebinds the visible rows. Each bind fills the image, title,
 * school and date, and makes the row open an in-app web page for that case.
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
import com.elbenex.content.common.Urls;
import com.elbenex.content.common.bean.StudiesCasesBean;
import com.elbenex.content.modulesystem.utils.BaseDateUtils;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;
import com.elbenex.content.ui.other.H5Activity;

import java.util.List;

public class HomeCaseHAdapter extends RecyclerView.Adapter<HomeCaseHAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the very list the constructor received, not a copy, so the caller and the adapter
     * see the same changes.
     */
    private List<StudiesCasesBean> mDatas;

    public HomeCaseHAdapter(Context context, List<StudiesCasesBean> data) {
        mContext = context;
        mDatas = data;
    }

    /**
     * Clears before copying, so the rows become exactly the given items in their given order.
     */
    public void setDatas(List<StudiesCasesBean> data){
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void addDatas(List<StudiesCasesBean> data){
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
        // Final so the click listener below can capture it.
        final StudiesCasesBean bean = mDatas.get(position);

        GlideLoadUtils.getInstance().glideLoadWithScale(mContext, bean.getBannerImage(),
                holder.bannerImage.getImageView(), 600, 290);
        holder.titleText.setText(bean.getCaseName());
        holder.schoolText.setText(bean.getSchoolName());
        // The date goes through the shared formatter and gets a fixed label prefix.
        holder.dateText.setText("研学日期:" + BaseDateUtils.getDateFormate(bean.getLearningDate()));

        // The listener is replaced on every bind, so a recycled row always opens the case it now
        // shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id becomes a query parameter: id 42 gives case_detail followed by "?id=42".
                String url = Urls.getInstance().case_detail + "?id=" + bean.getId();
                H5Activity.openAction(mContext, url, "案例详情");
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_home_case_h_item, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ScaleImageView bannerImage;
        TextView titleText;
        TextView schoolText;
        TextView dateText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.id_rl);
            bannerImage = itemView.findViewById(R.id.id_img);
            titleText = itemView.findViewById(R.id.id_tv_title);
            schoolText = itemView.findViewById(R.id.id_tv_school);
            dateText = itemView.findViewById(R.id.id_tv_date);
        }
    }
}
