/*
 * Callbacks the presenter uses to show the chosen area text and report a completed save.
 */
package com.elbenex.content.ui.mine.manage.resource.add;

public interface MineResourceAddView {

    void setAreaData(String areaData);
    void confirmSuccess();

}
