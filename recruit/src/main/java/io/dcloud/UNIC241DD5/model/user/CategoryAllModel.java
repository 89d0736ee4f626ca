/*
 * Wraps a list of CategoryModel under a result field; the list is null until it is set.
 */
package io.dcloud.UNIC241DD5.model.user;

import java.util.List;

/**
 * 全部分类
 */
public class CategoryAllModel {

    private List<CategoryModel> result;

    public List<CategoryModel> getResult() {
        return result;
    }

    public void setResult(List<CategoryModel> result) {
        this.result = result;
    }

}
