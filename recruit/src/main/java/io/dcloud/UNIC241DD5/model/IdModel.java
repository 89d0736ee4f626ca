/*
 * Mutable option bean with only a default constructor, populated through its setters. The check
 * flag keeps the selection state next to the id, name and typeDesc fields.
 */
package io.dcloud.UNIC241DD5.model;

/**
 * 选项（投诉类型、考试题目等）：编号、名称、说明、是否选中
 */
public class IdModel {

    private String id;
    private String name;
    private String typeDesc;
    /**
     * Defaults to false until setCheck is called.
     */
    private boolean check;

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

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
