/*
 * Fills a menu row from one MenuSetting: the optional content text, the name, and an image loaded
 * through GlideUtil.
 */
package io.dcloud.UNIC241DD5.ui.recruit.home.adapter.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;

import pers.nchz.thatmvp.view.RvBaseView;

public class RMineAdpView extends RvBaseView<MenuSetting> {

    TextView textView;
    TextView name;
    ImageView iv;

    @Override
    public void initView() {
        textView = getView(R.id.item_content);
        name = getView(R.id.tv_name);
        iv = getView(R.id.item_iv);
    }

    @Override
    public void setData(MenuSetting menuSetting) {

        // Null or empty content is written as "" explicitly, so a recycled row never shows the
        // previous item's text.
        if (!TextUtils.isEmpty(menuSetting.getContent()))
            textView.setText(menuSetting.getContent());
        else
            textView.setText("");

        // Loads getImgRes through GlideUtil.loadImage, not the rounded loader the avatar rows use.
        GlideUtil.loadImage(mActivity, menuSetting.getImgRes(), iv);
        name.setText(menuSetting.getText());

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.item_rmine;
    }
}
