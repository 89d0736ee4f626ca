/*
 * Holds one toggleable label. Only the checked flag can change after construction, so an adapter
 * can flip the selection while the id and text stay fixed.
 */
package io.dcloud.UNIC241DD5.configs.model;

/**
 * 可选中的标签：编号、是否选中、文字
 */
public class CheckLabelSetting {

    private int id;
    private boolean check;
    private String text;

    public CheckLabelSetting(int id, boolean check, String text) {
        this.id = id;
        this.check = check;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * The new value is stored only in this object; it is not passed on anywhere else.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getText() {
        return text;
    }
}
