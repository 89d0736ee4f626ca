/*
 * View contract that receives a talent's detail and the result of a follow toggle.
 */
package com.elbenex.content.ui.home.talent.detail;

public interface TalentDetailView {

    void showHeaderInfo(TalentDetailBean info);

    void setAttentionSuccess(boolean isAttention);
}
