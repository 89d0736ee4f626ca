/*
 * Binds one menu entry to an item_mine row, putting its text in the label and setting its image
 * resource id directly on the icon, with no click handling here.
 */
package io.dcloud.UNIC241DD5.ui.user.main.adapter.view;

import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.configs.model.MenuSetting;

import pers.nchz.thatmvp.view.RvBaseView;

public class MineAdpView extends RvBaseView<MenuSetting> {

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
    imageView.setImageResource(data.getImgRes());
  }

  @Override
  public int getRootLayoutId() {
    return R.layout.item_mine;
  }

}
