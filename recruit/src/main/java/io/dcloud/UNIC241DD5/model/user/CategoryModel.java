/*
 * Holds one category with an id, an optional parentId, a name and a check flag. It offers two
 * three-argument constructors for its two uses.
 */
package io.dcloud.UNIC241DD5.model.user;

/**
 * 分类
 */
public class CategoryModel {

    private String id;
    private String parentId;
    private String categoryName;
    private boolean check;

    public CategoryModel() {
    }

    /**
     * Builds a selectable entry, and parentId stays null. The argument order is name first, then
     * id.
     */
    public CategoryModel(String categoryName, String id, boolean check) {
        this.categoryName = categoryName;
        this.id = id;
        this.check = check;
    }

    /**
     * Builds a child entry, and check stays false. Both overloads take name, then id, then a third
     * value whose type decides which constructor runs.
     */
    public CategoryModel(String categoryName, String id, String parentId) {
        this.categoryName = categoryName;
        this.id = id;
        this.parentId = parentId;
    }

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
