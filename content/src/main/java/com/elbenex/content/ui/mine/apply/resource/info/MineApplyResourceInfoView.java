/*
 * Callback through which the presenter hands a loaded record to the screen.
 */
package com.elbenex.content.ui.mine.apply.resource.info;

public interface MineApplyResourceInfoView {
    void showContent(ApplyResourceInfoBean edit);
}
