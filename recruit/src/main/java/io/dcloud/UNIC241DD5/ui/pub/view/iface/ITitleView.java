/*
 * Declares, on top of IBaseView, the calls a title-bar view must accept. setTitleVisible takes an
 * int visibility value, while the other visibility setters take booleans.
 */
package io.dcloud.UNIC241DD5.ui.pub.view.iface;

import io.dcloud.UNIC241DD5.base.view.IBaseView;

public interface ITitleView extends IBaseView
{
    void setTitle(String title);

    void setRightImg(int imgRes);

    void setRightText(String rightText);

    void setRightTextColor(int color);

    void setShareVisible(boolean isVisible);

    void setBackVisible(boolean isVisible);

    void setStarVisible(boolean isVisible);

    void setTitleVisible(int visibility);

    void starResult(boolean result);

    void setStar(boolean result);

}
