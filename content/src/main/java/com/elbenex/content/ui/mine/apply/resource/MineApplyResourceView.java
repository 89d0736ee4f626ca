/*
 * Callbacks the presenter uses to show the chosen city text and report a successful submission.
 */
package com.elbenex.content.ui.mine.apply.resource;

public interface MineApplyResourceView {
    void confirmSuccess();

    void setCityData(String s);
}
