/*
 * Carries only the id returned by an operation, with a plain getter and setter.
 */
package io.dcloud.UNIC241DD5.model.user;

/**
 * 操作结果
 */
public class ResultModel {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
