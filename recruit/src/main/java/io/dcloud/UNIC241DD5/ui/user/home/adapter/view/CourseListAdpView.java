/*
 * Binds a CourseEntity into the item_course_maker layout: a cover image, the title, the author's
 * head image and the author's name. Both images are loaded through GlideUtil with mActivity as
 * context.
 */
package io.dcloud.UNIC241DD5.ui.user.home.adapter.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.model.yoya.CourseEntity;

import pers.nchz.thatmvp.view.RvBaseView;

public class CourseListAdpView extends RvBaseView<CourseEntity> {

    ImageView iv_cover;
    TextView tv_title;
    ImageView iv_head;
    TextView tv_name;
    /**
     * The four views are looked up once here, and setData only rebinds them.
     */
    @Override
    public void initView() {
        iv_cover = getView(R.id.iv_cover);
        tv_title = getView(R.id.tv_title);
        iv_head = getView(R.id.iv_head);
        tv_name = getView(R.id.tv_name);


    }

    @Override
    public void setData(CourseEntity item) {
        // The four true flags and the 10 go straight to GlideUtil.loadRectImageCustom. The head
        // image uses a different loader, loadRoundImage, so the two images are styled
        // independently.
        GlideUtil.loadRectImageCustom(mActivity,item.getCoverImg() ,iv_cover,true,true,true,true, 10);
        tv_title.setText(item.getTitle());
        GlideUtil.loadRoundImage(mActivity, item.getAuthorHeaderImgUrl(), iv_head);
        tv_name.setText(item.getAuthorName());
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_course_maker;
    }


}
