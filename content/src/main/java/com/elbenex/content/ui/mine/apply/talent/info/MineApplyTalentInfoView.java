/*
 * Callback through which the talent-info presenter delivers loaded application details.
 */
package com.elbenex.content.ui.mine.apply.talent.info;

public interface MineApplyTalentInfoView {
    void showContent(ApplyTalentInfoBean applyTalentInfoBean);
}
