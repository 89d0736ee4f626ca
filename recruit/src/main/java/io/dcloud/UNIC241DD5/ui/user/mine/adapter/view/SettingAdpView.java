/*
 * Row view for MenuSetting items that turns each menu entry into a settings row. The entry's id
 * chooses the layout: id 6 becomes an exit-only row, and a few ids get a smaller top margin. An
 * optional left icon is loaded from an image resource.
 */
package io.dcloud.UNIC241DD5.ui.user.mine.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalix.base.utils.GlideUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;

import pers.nchz.thatmvp.view.RvBaseView;

public class SettingAdpView extends RvBaseView<MenuSetting> {

    TextView title;
    TextView contentText;
    TextView exit;
    ImageView iv;
    ImageView left;

    @Override
    public void initView() {
        title = getView(R.id.user_setting_title);
        contentText = getView(R.id.user_setting_right);
        exit = getView(R.id.user_setting_exit);
        iv = getView(R.id.user_setting_iv);
        left = getView(R.id.user_setting_left_iv);
    }

    @Override
    public void setData(MenuSetting menuSetting) {
        // Id 6 hides the title, the content and the iv image and shows only the exit text. Every
        // other id shows those three and hides exit, so a rebound row loses stale visibility.
        if (menuSetting.getId() == 6) {
            title.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            exit.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
        } else {
            title.setText(menuSetting.getText());
            contentText.setText(menuSetting.getContent());
            title.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);
            exit.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        }
        // Ids 3, 4, 9 and 16 get setMarginTop(0.5f), a much smaller gap than the 6 every other id
        // gets.
        if (menuSetting.getId() == 3 || menuSetting.getId() == 4 || menuSetting.getId() == 9 || menuSetting.getId() == 16) {
            setMarginTop(0.5f);
        } else {
            setMarginTop(6);
        }
        // An image resource of 0 means no icon, so the left image is hidden; otherwise it is shown
        // and loaded through GlideUtil.
        if (menuSetting.getImgRes() != 0) {
            left.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(mActivity, menuSetting.getImgRes(), left);
        } else {
            left.setVisibility(View.GONE);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.user_item_setting;
    }
}
