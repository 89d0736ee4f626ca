package com.elbenex.content.ui.mine.manage.resource;

import com.elbenex.content.ui.mine.manage.resource.detail.ResourcesDetailBean;
import java.util.List;

/**
 * One page of a list answer: the number of pages and this page's rows.
 */
public class MineResourceBean {
    private int totalPage;
    private List<ResourcesDetailBean> result;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResourcesDetailBean> getResult() {
        return result;
    }
}
