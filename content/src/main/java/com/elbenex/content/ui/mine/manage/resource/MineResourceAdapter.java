/*
 * Shows a list of ResourcesDetailBean records as rows with status, title, joined address and a
 * three-column picture grid, and passes row taps to an OnItemClickListener. onBindViewHolder maps
 * the numeric status 1 to 4 to a status color, an action button style and label, and a failure
 * reason for status 3. The click handler reads the same status again to choose which listener
 * method the action button calls. The list is held by reference, so a caller that changes it must
 * notify the adapter itself.
 */
package com.elbenex.content.ui.mine.manage.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbenex.content.R;
import com.elbenex.content.ui.mine.manage.resource.detail.ResourcesDetailBean;

import java.util.Arrays;
import java.util.List;

public class MineResourceAdapter extends RecyclerView.Adapter<MineResourceAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it live.
     */
    private List<ResourcesDetailBean> mDatas;
    private Context mContext;
    private OnItemClickListener listener;

    public MineResourceAdapter(Context context, List<ResourcesDetailBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ResourcesDetailBean resourceBean = mDatas.get(position);

        // 状态处理
        holder.idTvStatus.setText(resourceBean.getResourceManagementStatusName());

        // Stays empty for every status but 3, so a recycled row never keeps an earlier reason.
        String statusDesc = "";
        // Any status other than 1 to 4 only sets the status text; the status color and the action
        // button keep whatever the recycled view last had.
        switch (resourceBean.getResourceManagementStatus()) {
            case 1:
                holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextOrange));
                // 操作
                holder.idTvStatusOperate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_fillet_theme));
                holder.idTvStatusOperate.setText("修改");
                holder.idTvStatusOperate.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                break;
            case 2:
                holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTheme));
                // 操作
                holder.idTvStatusOperate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_fillet_gray));
                holder.idTvStatusOperate.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray99));
                holder.idTvStatusOperate.setText("下架");
                break;
            case 3:
                holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextOrange));
                // Only status 3 shows a reason, for example "原因：" followed by the value of
                // getFailReason.
                statusDesc = "原因：" + resourceBean.getFailReason();
                // 操作
                holder.idTvStatusOperate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_fillet_theme));
                holder.idTvStatusOperate.setText("修改");
                holder.idTvStatusOperate.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                break;
            case 4:
                holder.idTvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextGray99));
                // 操作
                holder.idTvStatusOperate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_fillet_theme));
                holder.idTvStatusOperate.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                holder.idTvStatusOperate.setText("重新上架");
                break;
            default:
                break;
        }
        holder.idTvStatusDesc.setText(statusDesc);

        // 资源名称
        String resourceName = resourceBean.getResourceManagementName();
        holder.idTvTitle.setText(resourceName);

        // 地址
        String address = resourceBean.getProvinceName() + resourceBean.getCityName()
                + resourceBean.getAreaName() + resourceBean.getAddressDetail();
        // The four parts are joined with no separator, and a null part would show as the text
        // null.
        holder.idTvAddress.setText(address);

        // 图片列表
        String uriString = resourceBean.getAdvertPhoto();
        // Splits the comma-separated photo string into one URL per cell, so "a.jpg,b.jpg" gives
        // two cells; an empty string still gives one empty entry.
        List<String> uriArray = Arrays.asList(uriString.split(","));

        // Builds a new three-column grid and a new image adapter on every bind, so a recycled row
        // never shows the previous record's pictures.
        holder.idRvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        MineResourceImageAdapter imageAdapter = new MineResourceImageAdapter(mContext, uriArray);
        holder.idRvPicture.setAdapter(imageAdapter);

        // 状态操作
        holder.idTvStatusOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still
                // receives clicks and a null listener makes the tap do nothing.
                if (listener != null) {
                    // Statuses 1 and 3 open editing; status 2 asks to move the resource to status
                    // 4, and status 4 asks to move it back to 1, each passing the label that the
                    // button showed.
                    switch (resourceBean.getResourceManagementStatus()) {
                        case 1:
                        case 3:
                            listener.edit(resourceBean);
                            break;
                        case 2:
                            listener.downResource(resourceBean.getId(), 4, "下架");
                            break;
                        case 4:
                            listener.upResource(resourceBean.getId(), 1, "重新上架");
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // 查看详情
        holder.idImgDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the id goes to the detail callback; the bean itself is not passed on.
                    listener.itemClick(resourceBean.getId());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_manage_resource, parent, false));
    }

    /**
     * Inner holder whose fields MineResourceAdapter$ViewHolder_ViewBinding fills through
     * ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_status)
        TextView idTvStatus;
        @BindView(R.id.id_tv_title)
        TextView idTvTitle;
        @BindView(R.id.id_tv_address)
        TextView idTvAddress;
        @BindView(R.id.id_rv_picture)
        RecyclerView idRvPicture;
        @BindView(R.id.id_tv_status_desc)
        TextView idTvStatusDesc;
        @BindView(R.id.id_tv_status_operate)
        TextView idTvStatusOperate;
        @BindView(R.id.id_rl)
        RelativeLayout idRl;
        @BindView(R.id.id_img_detail)
        ImageView idImgDetail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off both click actions.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row callbacks; upResource and downResource receive the target status value (1 or 4) and the
     * label that the action button showed.
     */
    public interface OnItemClickListener {
        /**
         * 查看资源详情
         *
         * @param resourceId resourceId
         */
        void itemClick(String resourceId);

        /**
         * 上架
         *
         * @param resourceId resourceId
         * @param status     status
         * @param statusDesc 状态描述
         */
        void upResource(String resourceId, int status, String statusDesc);

        /**
         * 下架
         *
         * @param resourceId resourceId
         * @param status     status
         * @param statusDesc 状态描述
         */
        void downResource(String resourceId, int status, String statusDesc);

        /**
         * 编辑
         *
         * @param bean bean
         */
        void edit(ResourcesDetailBean bean);
    }
}
