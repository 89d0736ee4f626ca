package com.elbenex.content.ui.home.content.cases;

import com.elbenex.content.common.bean.StudiesCasesBean;
import java.util.List;

/**
 * One page of a list answer: the number of pages and this page's rows.
 */
public class ContentLibraryCaseBean {
    private int totalPage;
    private List<StudiesCasesBean> result;

    public int getTotalPage() {
        return totalPage;
    }

    public List<StudiesCasesBean> getResult() {
        return result;
    }
}
