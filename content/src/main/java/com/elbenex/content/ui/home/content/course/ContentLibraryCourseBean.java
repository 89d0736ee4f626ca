package com.elbenex.content.ui.home.content.course;

import com.elbenex.content.common.bean.SelectedStudyManualsBean;
import java.util.List;

/**
 * One page of a list answer: the number of pages and this page's rows.
 */
public class ContentLibraryCourseBean {
    private int totalPage;
    private List<SelectedStudyManualsBean> result;

    public int getTotalPage() {
        return totalPage;
    }

    public List<SelectedStudyManualsBean> getResult() {
        return result;
    }
}
