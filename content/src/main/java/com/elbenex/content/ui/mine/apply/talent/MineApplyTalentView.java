/*
 * Callbacks the presenter uses to show chosen values and report successful submission.
 */
package com.elbenex.content.ui.mine.apply.talent;

public interface MineApplyTalentView {
    void setRoleData(String name);

    void setCityData(String s);

    void setDescData(String desStr);

    void confirmSuccess();

    void setEducationData(String name);
}
