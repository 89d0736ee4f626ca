package com.elbenex.content.ui.home.resources;

import com.elbenex.content.common.bean.SelectedResourceManagementsBean;
import java.util.List;

/**
 * One page of a list answer: the number of pages and this page's rows.
 */
public class ResourcesLibraryBean {
    private int totalPage;
    private List<SelectedResourceManagementsBean> result;

    public int getTotalPage() {
        return totalPage;
    }

    public List<SelectedResourceManagementsBean> getResult() {
        return result;
    }
}
