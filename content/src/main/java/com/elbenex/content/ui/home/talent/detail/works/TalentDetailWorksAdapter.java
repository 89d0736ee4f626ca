/*
 * Shows a list of works as rows of preview image, title and description, and reports row taps
 * through an optional listener. The list passed to the constructor is kept, not copied, so the
 * owner and the adapter see the same items. clearDatas and setDatas change that list in place and
 * refresh the whole list. Each bind reads the item at its position, fills the holder's views and
 * attaches a click handler to the row container.
 */
package com.elbenex.content.ui.home.talent.detail.works;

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
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

import java.util.List;

public class TalentDetailWorksAdapter extends RecyclerView.Adapter<TalentDetailWorksAdapter.ViewHolder>{

    @BindView(R.id.id_img)
    RoundImageView idImg;
    @BindView(R.id.id_rl)
    RelativeLayout idRl;
    @BindView(R.id.id_tv_data)
    TextView idTvData;
    @BindView(R.id.id_tv_title)
    TextView idTvTitle;

    private Context mContext;
    private List<TalentDetailWorksBean.ResultBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public TalentDetailWorksAdapter(Context context, List<TalentDetailWorksBean.ResultBean> data) {
        mContext = context;
        mDatas = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        return new TalentDetailWorksAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talent_library_detail_release, parent, false));
    }

    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces: the given items go after any existing ones, so call clearDatas
     * first to start over.
     */
    public void setDatas(List<TalentDetailWorksBean.ResultBean> mDatas) {
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void OnItemClick(String workId, String workType, String title);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click handler below captures this item, so a tap reports the work shown in the row
        // at bind time.
        final TalentDetailWorksBean.ResultBean resultBean = mDatas.get(position);

        GlideLoadUtils.getInstance().glideLoad(mContext, resultBean.getPreviewPictureUrl(), holder.idImg);
        holder.idTvTitle.setText(resultBean.getSubmitTitle());
        holder.idTvData.setText(resultBean.getSubmitDesc());

        holder.idRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(resultBean.getWorkId(), resultBean.getWorkType(), resultBean.getSubmitTitle());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the inflated row layout
     * in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.id_img)
        RoundImageView idImg;
        @BindView(R.id.id_tv_title)
        TextView idTvTitle;
        @BindView(R.id.id_tv_data)
        TextView idTvData;
        @BindView(R.id.id_rl)
        RelativeLayout idRl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
