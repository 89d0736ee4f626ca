/*
 * Holds one page of works search results: the paging figures plus the list of items on that page.
 * The presenter requests pages by number and size, and the fragment compares its own page number
 * with totalPage to decide whether more pages can be loaded. Each ResultBean is one work. The
 * adapter shows its preview picture, title and description, and a tap passes its workId, workType
 * and title on to open the work's detail page.
 */
package com.elbenex.content.ui.home.talent.detail.works;

import java.util.List;

public class TalentDetailWorksBean {

    private int pageSize;
    /**
     * Corresponds to the pageStart request parameter, which the presenter fills with a page index
     * starting at 1 rather than an item offset.
     */
    private int pageStart;
    private int total;
    /**
     * The fragment stops loading more once its page number reaches this value; for example, with
     * totalPage 3 the response to page 3 turns further loading off.
     */
    private int totalPage;
    /**
     * May be null or empty; the fragment checks both before adding items.
     */
    private List<ResultBean> result;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageStart() {
        return pageStart;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class ResultBean {

        private String authorName;
        private String cityId;
        private String createName;
        private long createTime;
        private String id;
        private String knowledgeTypeId;
        /**
         * Held as a string rather than a number, so any count arithmetic needs parsing first.
         */
        private String pageView;
        private String previewPictureUrl;
        private String submitDesc;
        private String submitTitle;
        private String userProvideId;
        /**
         * workId and workType together select the detail page: the fragment passes both to
         * Urls.product_detail.
         */
        private String workId;
        private String workType;

        public String getAuthorName() {
            return authorName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCreateName() {
            return createName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getKnowledgeTypeId() {
            return knowledgeTypeId;
        }

        public String getPageView() {
            return pageView;
        }

        public String getPreviewPictureUrl() {
            return previewPictureUrl;
        }

        public String getSubmitDesc() {
            return submitDesc;
        }

        public String getSubmitTitle() {
            return submitTitle;
        }

        public String getUserProvideId() {
            return userProvideId;
        }

        public String getWorkId() {
            return workId;
        }

        public String getWorkType() {
            return workType;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKnowledgeTypeId(String knowledgeTypeId) {
            this.knowledgeTypeId = knowledgeTypeId;
        }

        public void setPageView(String pageView) {
            this.pageView = pageView;
        }

        public void setPreviewPictureUrl(String previewPictureUrl) {
            this.previewPictureUrl = previewPictureUrl;
        }

        public void setSubmitDesc(String submitDesc) {
            this.submitDesc = submitDesc;
        }

        public void setSubmitTitle(String submitTitle) {
            this.submitTitle = submitTitle;
        }

        public void setUserProvideId(String userProvideId) {
            this.userProvideId = userProvideId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }
    }
}
