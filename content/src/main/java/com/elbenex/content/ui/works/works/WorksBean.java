/*
 * Carries one page of works as parsed from the list request's answer. WorksFragment compares its
 * current page with totalPage to decide whether more pages exist, and appends result to its own
 * list.
 */
package com.elbenex.content.ui.works.works;

import java.util.List;

/**
 * One page of the user's works: the number of pages and this page's works.
 */
public class WorksBean {
    private int totalPage;
    private List<ResultBean> result;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One work. Its id and workType together select the detail page, and the title, description
     * and preview URL fill a row's texts and image.
     */
    public static class ResultBean {
        private String id;
        private String workType;
        private String submitTitle;
        private String submitDesc;
        private String previewPictureUrl;
        private String pageView;

        public String getId() {
            return id;
        }

        public String getWorkType() {
            return workType;
        }

        public String getSubmitTitle() {
            return submitTitle;
        }

        public String getSubmitDesc() {
            return submitDesc;
        }

        public String getPreviewPictureUrl() {
            return previewPictureUrl;
        }

        public String getPageView() {
            return pageView;
        }
    }
}
