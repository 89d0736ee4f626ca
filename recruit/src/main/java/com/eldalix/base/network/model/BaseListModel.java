/*
 * Plain holder for one page of list data, filled through its setters. result stays null and both
 * counts stay 0 until they are set.
 */
package com.eldalix.base.network.model;

import java.util.List;

/**
 * 分页数据：result 为本页，pageStart 从 1 开始，totalPage 为总页数
 */
public class BaseListModel<T> {

    private List<T> result;
    private int pageStart;
    private int totalPage;

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }

    public int getPageStart() {
        return pageStart;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
