/*
 * Shows study-case entries as rows in a RecyclerView, binding the image, title, school, head count
 * and date from each bean. The adapter keeps the caller's list by reference, and every data method
 * mutates it in place before a full notifyDataSetChanged refresh. A tap on a row opens the case's
 * detail page in the in-app web activity, keyed by the bean id.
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
import com.elbenex.content.modulesystem.widget.image.RoundImageView;
import com.elbenex.content.ui.other.H5Activity;

import java.util.List;

public class HomeCaseVAdapter extends RecyclerView.Adapter<HomeCaseVAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller, and getItemCount and onBindViewHolder read it directly, so changes
     * made outside the adapter need a notify call before the view relies on them.
     */
    private List<StudiesCasesBean> mDatas;

    public HomeCaseVAdapter(Context context, List<StudiesCasesBean> data) {
        mContext = context;
        mDatas = data;
    }

    public void setDatas(List<StudiesCasesBean> data){
        // Skips the copy when given the adapter's own list, because clearing it first would empty
        // the source and addAll would then add nothing, leaving no rows.
        if (mDatas != data) {
            mDatas.clear();
            mDatas.addAll(data);
        }
        // Runs even when the copy was skipped, so edits already made to the shared list still
        // reach the view.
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
        final StudiesCasesBean bean = mDatas.get(position);

        // A plain load into the rounded image view, with no scaling arguments.
        GlideLoadUtils.getInstance().glideLoad(mContext, bean.getBannerImage(), holder.bannerImage);
        holder.titleText.setText(bean.getCaseName());
        holder.schoolText.setText(bean.getSchoolName());
        // The number is wrapped in fixed text; for example, 30 is shown as 人数:30人.
        holder.peopleNumText.setText("人数:" + bean.getLearningNumber() + "人");
        holder.dateText.setText("研学日期:" + BaseDateUtils.getDateFormate(bean.getLearningDate()));

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = Urls.getInstance().case_detail + "?id=" + bean.getId();
                H5Activity.openAction(mContext, url, "案例详情");
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_home_case_v_item, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        RoundImageView bannerImage;
        TextView titleText;
        TextView schoolText;
        TextView peopleNumText;
        TextView dateText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.id_rl);
            bannerImage = itemView.findViewById(R.id.id_img);
            titleText = itemView.findViewById(R.id.id_tv_title);
            schoolText = itemView.findViewById(R.id.id_tv_school);
            peopleNumText = itemView.findViewById(R.id.id_tv_num);
            dateText = itemView.findViewById(R.id.id_tv_date);
        }
    }
}
