/*
 * Shows a picked LocalMedia image with a remove button. Tapping remove deletes the item from the
 * shared list and tells the adapter about the removal. It then asks the hosting IFeedbackView, if
 * there is one, to refresh its picture count.
 */
package io.dcloud.UNIC241DD5.ui.recruit.station.adapter.view;

import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.ui.user.mine.view.iface.IFeedbackView;

import pers.nchz.thatmvp.view.RvBaseView;

public class ImgAdpView extends RvBaseView<LocalMedia> {

    ImageView iv;

    ImageView rm;

    @Override
    public void initView() {
        iv = getView(R.id.item_add_iv);
        rm = getView(R.id.item_add_rm);

        rm.setOnClickListener(v -> {
            list.remove(position);
            adapter.notifyItemRemoved(position);
            // Every row after the removed one moves up by one and must rebind its new position.
            // For example, if the count is 3 after removing index 1, rows 1 to 2 are refreshed.
            adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);

            // 更新一次添加图片的数量
            IFeedbackView fb = activityView(IFeedbackView.class);
            if (fb != null) {
                fb.updatePicNumber();
            }
        });

    }

    @Override
    public void setData(LocalMedia data) {
        GlideUtil.loadImage(mActivity, data.getPath(), iv);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_img_add;
    }

}
