/*
 * Renders each course in a shared list as a row. The row shows a status label coloured by status
 * code, a fixed notice or the rejection reason, an image, the title, and a line with the type and
 * level. Tapping the row opens the course detail page in H5Activity, using a URL built from the
 * course id. Tapping the operation button sends the id, an operation code and a label to the
 * registered OnItemClickListener; the activity forwards these to its presenter.
 */
package com.elbenex.content.ui.mine.manage.course;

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
import com.elbenex.content.common.Urls;
import com.elbenex.content.modulesystem.utils.glide.GlideLoadUtils;
import com.elbenex.content.modulesystem.widget.image.ScaleImageView;
import com.elbenex.content.ui.other.H5Activity;

import java.util.List;

public class MineCourseAdapter extends RecyclerView.Adapter<MineCourseAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the same list the activity fills; the adapter reads it directly and shows changes
     * only after a notify call.
     */
    private List<MineCourseBean.ResultBean> mDatas;
    /**
     * This may be null; button taps are ignored until the listener is set.
     */
    private OnItemClickListener listener;

    public MineCourseAdapter(Context context, List<MineCourseBean.ResultBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MineCourseBean.ResultBean bean = mDatas.get(position);
        holder.idTvStatus.setText(bean.getStatusName());
        String desc = "若需编辑课程模块请移至示例平台PC-内容端";
        // The button and the notice are reset on every bind because holders are reused. Without
        // the reset, a row reused from a status-3 item would keep its delete button.
        holder.idTvStatusOperate.setVisibility(View.GONE);
        switch (bean.getStatus()) {
            case 1:
                holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextOrange));
                break;
            case 2:
                holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTheme));
                break;
            case 3:
                holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextOrange));
                // Only status 3 replaces the notice with the feedback reason and shows the
                // operation button, labelled delete.
                desc = "原因：" + bean.getFeedbackContent();
                holder.idTvStatusOperate.setVisibility(View.VISIBLE);
                holder.idTvStatusOperate.setText("删除");
                break;
            case 4:
                holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray99));
                holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray99));
                break;
            default:
                break;
        }
        holder.idTvStatusDesc.setText(desc);

        // The image is loaded into the inner ImageView of ScaleImageView, not into the wrapper.
        GlideLoadUtils.getInstance().glideLoad(mContext, bean.getImageUrl(), holder.idImg.getImageView());
        holder.idTvTitle.setText(bean.getTitle());
        // The type and level names are joined by a padded bar. For example, "Math" and "Basic"
        // give "Math  |  Basic".
        holder.idTvData.setText(bean.getKnowledgeTypeName() + "  |  " + bean.getCourseLevelName());
        // The listeners are set again on each bind so that the captured bean always matches the
        // row's current position.
        holder.idRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = Urls.getInstance().h5_studyCourseModule(bean.getId());
                H5Activity.openAction(mContext, url, "课程详情");
            }
        });
        holder.idTvStatusOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int operateType = 0;
                    String operateName = "";
                    // Status 2 maps to operation 4 with the label for requesting removal, and
                    // status 3 maps to operation 3 with the label delete. Any other status sends 0
                    // with a generic label.
                    if (bean.getStatus() == 2) {
                        operateType = 4;
                        operateName = "申请下架";
                    } else if (bean.getStatus() == 3) {
                        operateType = 3;
                        operateName = "删除";
                    } else {
                        operateName = "修改状态";
                    }
                    listener.onButtonClick(bean.getId(), operateType, operateName);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_manage_course, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_status)
        TextView idTvStatus;
        @BindView(R.id.id_img)
        ScaleImageView idImg;
        @BindView(R.id.id_tv_title)
        TextView idTvTitle;
        @BindView(R.id.id_tv_data)
        TextView idTvData;
        @BindView(R.id.id_tv_status_desc)
        TextView idTvStatusDesc;
        @BindView(R.id.id_tv_status_operate)
        TextView idTvStatusOperate;
        @BindView(R.id.id_rl)
        RelativeLayout idRl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        /**
         * The element id is the course id. The operation code and label follow the mapping in
         * onBindViewHolder.
         */
        void onButtonClick(String elementId, int operate, String operateName);

    }

    /**
     * A new call replaces any earlier listener. The activity registers its listener in
     * initListener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
