/*
 * Holds one second-level category: its id, the parentId linking it to the category above, a
 * display name and a check flag.
 */
package io.dcloud.UNIC241DD5.model.recruit;

/**
 * 二级分类
 */
public class LevelTwoModel {

    private String id;
    private String parentId;
    private String categoryName;
    /**
     * Starts false, and only setCheck changes it, so the caller must keep track of which entry is
     * chosen.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
