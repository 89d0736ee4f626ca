/*
 * Binds a menu entry to an item_navigation cell. The text goes into the label, and the image
 * resource id is loaded into the icon through GlideUtil instead of being set directly on the
 * ImageView.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;

import pers.nchz.thatmvp.view.RvBaseView;

public class NavigationHomeAdpView extends RvBaseView<MenuSetting> {

    TextView textView;
    ImageView imageView;

    @Override
    public void initView() {
        textView = getView(R.id.item_tv_mine);
        imageView = getView(R.id.item_iv_mine);
    }

    @Override
    public void setData(MenuSetting data) {
        textView.setText(data.getText());
        // GlideUtil receives the resource id from getImgRes, not a URL.
        GlideUtil.loadImage(mActivity, data.getImgRes(), imageView);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_navigation;
    }

}
