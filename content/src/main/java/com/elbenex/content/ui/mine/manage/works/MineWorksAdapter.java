/*
 * Draws each work as a RecyclerView row: status text and color, a status line, a preview image,
 * title and description, and for statuses 1 to 3 an action button. It reads the caller's list
 * directly, so the caller must notify it after each change. A row tap opens a detail page in
 * H5Activity, and a tap on the action button is passed to OnItemClickListener.
 */
package com.elbenex.content.ui.mine.manage.works;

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

public class MineWorksAdapter extends RecyclerView.Adapter<MineWorksAdapter.ViewHolder> {

    private       Context                mContext;
    /**
     * The caller's list reference; getItemCount and onBindViewHolder always read its current
     * contents.
     */
    private       List<MineWorksBean.ResultBean> mDatas;
    /**
     * Optional; while it is null, taps on the action button do nothing.
     */
    private       OnItemClickListener    listener;

    public MineWorksAdapter(Context mContext, List<MineWorksBean.ResultBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MineWorksBean.ResultBean item = mDatas.get(position);

        holder.idTvStatus.setText(item.getPublishDocumentStatusName());
        // Hidden on every bind because holders are reused; only statuses 1, 2 and 3 show it again.
        holder.idTvStatusOperate.setVisibility(View.GONE);
        String status = "";
        // 1 and 3 show orange text and the same action label, 2 shows the theme color and a
        // different label, 3 replaces the status line with the feedback text, and any other value
        // gets the default line with no button.
        switch (item.getPublishDocumentStatus()) {
            case 1:
                status = "若需编辑课程模块请移至示例平台PC-内容端";
                holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextOrange));
                holder.idTvStatusOperate.setVisibility(View.VISIBLE);
                holder.idTvStatusOperate.setText("删除");
                break;
            case 2:
                status = "若需编辑课程模块请移至示例平台PC-内容端";
                holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTheme));
                holder.idTvStatusOperate.setVisibility(View.VISIBLE);
                holder.idTvStatusOperate.setText("申请下架");
                break;
            case 3:
                // String concatenation turns a null feedback into the text "null".
                status = "原因：" + item.getFeedBackContent();
                holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextOrange));
                holder.idTvStatusOperate.setVisibility(View.VISIBLE);
                holder.idTvStatusOperate.setText("删除");
                break;
            default:
                status = "若需编辑课程模块请移至示例平台PC-内容端";
                // Among the other values, only 4 changes the status text color here.
                if (item.getPublishDocumentStatus() == 4) {
                    holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray99));
                    holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray99));
                }
                break;
        }

        holder.idTvStatusDesc.setText(status);


        // The image goes into the ImageView held inside ScaleImageView.
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getPreviewPictureUrl(), holder.idImg.getImageView());

        holder.idTvTitle.setText(item.getSubmitTitle());
        holder.idTvData.setText(item.getSubmitDesc());

        // Listeners are set again on each bind, replacing those of the item this holder showed
        // before, so a reused row acts on its current item.
        holder.idRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = Urls.getInstance().product_detail(item.getId(), "1");
                    H5Activity.openAction(mContext, url, item.getSubmitTitle(), true);
                }
            });
        holder.idTvStatusOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever its label, the action button calls OnDelete with the item id and the
                // row's current position.
                if (listener != null) {
                    // The adapter position is read at click time rather than taken from the
                    // bind-time position, so it still points at this row after earlier rows are
                    // removed with notifyItemRemoved.
                    listener.OnDelete(item.getId(), holder.getAdapterPosition());
                }
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView attaches the row itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_manage_works, parent, false));
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_img)
        ScaleImageView idImg;
        @BindView(R.id.id_tv_title)
        TextView       idTvTitle;
        @BindView(R.id.id_tv_data)
        TextView       idTvData;
        @BindView(R.id.id_rl)
        RelativeLayout idRl;
        @BindView(R.id.id_tv_status)
        TextView       idTvStatus;
        @BindView(R.id.id_tv_status_desc)
        TextView idTvStatusDesc;
        @BindView(R.id.id_tv_status_operate)
        TextView idTvStatusOperate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through MineWorksAdapter$ViewHolder_ViewBinding; it must
            // run before onBindViewHolder touches any of them.
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Its single method is reached only from the action button of rows with status 1, 2 or 3.
     */
    public interface OnItemClickListener {
        void OnDelete(String id, int position);
    }
}
