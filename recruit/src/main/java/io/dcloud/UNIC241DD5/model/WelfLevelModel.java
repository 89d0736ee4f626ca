/*
 * Holds one selectable option as an id, a display name and a check flag. These are set at once
 * through the three-argument constructor, or one at a time after the empty one.
 */
package io.dcloud.UNIC241DD5.model;

/**
 * 福利、课程等级、结算方式等选项
 */
public class WelfLevelModel {

    private String id;
    private String name;
    /**
     * False after the no-argument constructor.
     */
    private boolean check;

    public WelfLevelModel() {
    }

    public WelfLevelModel(String id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
