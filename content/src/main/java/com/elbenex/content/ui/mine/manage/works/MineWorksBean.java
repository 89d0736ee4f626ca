/*
 * Holds one page of works as received: paging numbers plus a list of ResultBean rows.
 * MineWorksActivity reads totalPage and result to decide paging and fill its list, and
 * MineWorksAdapter reads the row fields to draw each item. No validation is done: getters return
 * what was last set, or 0 and null when nothing was.
 */
package com.elbenex.content.ui.mine.manage.works;

import java.util.List;

public class MineWorksBean {


    private int                   pageSize;
    private int                   pageStart;
    private int                   total;
    /**
     * Compared with the activity's 1-based page: once page is greater than or equal to this, load
     * more is marked as finished, and a value of 0 ends paging after page 1.
     */
    private int                   totalPage;
    /**
     * May be null; setContent checks for null and for empty before copying the elements into its
     * own list.
     */
    private List<ResultBean> result;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageStart() {
        return pageStart;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One work as shown in a list row; the adapter reads only some of these fields.
     */
    public static class ResultBean {


        /**
         * Passed with the row position to OnDelete, and used by Urls to build the detail page
         * address.
         */
        private String id;
        private String areaId;
        private String areaName;
        private String authorName;
        private String cityId;
        private String cityName;
        private String createName;
        private long createTime;
        private Object documentChapters;
        /**
         * Shown, after a fixed prefix, only when the status is 3.
         */
        private String feedBackContent;
        private String knowledgeTypeId;
        private String knowledgeTypeName;
        private String pageView;
        /**
         * Given to GlideLoadUtils, which loads it into the row's image.
         */
        private String previewPictureUrl;
        private String provinceId;
        private String provinceName;
        /**
         * Picks the status color, the status line and whether the action button shows: 1, 2 and 3
         * each have their own case, 4 only turns the text gray, and any other value falls to the
         * default line.
         */
        private int publishDocumentStatus;
        /**
         * Shown as the status text exactly as received; the color comes separately from the
         * numeric status, so the two can disagree.
         */
        private String publishDocumentStatusName;
        private long submitData;
        /**
         * Shown as the row's second line of text.
         */
        private String submitDesc;
        /**
         * Shown as the row title and also passed to H5Activity as the detail page title.
         */
        private String submitTitle;
        private String userProvideId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getDocumentChapters() {
            return documentChapters;
        }

        public void setDocumentChapters(Object documentChapters) {
            this.documentChapters = documentChapters;
        }

        public String getFeedBackContent() {
            return feedBackContent;
        }

        public void setFeedBackContent(String feedBackContent) {
            this.feedBackContent = feedBackContent;
        }

        public String getKnowledgeTypeId() {
            return knowledgeTypeId;
        }

        public void setKnowledgeTypeId(String knowledgeTypeId) {
            this.knowledgeTypeId = knowledgeTypeId;
        }

        public String getKnowledgeTypeName() {
            return knowledgeTypeName;
        }

        public void setKnowledgeTypeName(String knowledgeTypeName) {
            this.knowledgeTypeName = knowledgeTypeName;
        }

        public String getPageView() {
            return pageView;
        }

        public void setPageView(String pageView) {
            this.pageView = pageView;
        }


        public String getPreviewPictureUrl() {
            return previewPictureUrl;
        }

        public void setPreviewPictureUrl(String previewPictureUrl) {
            this.previewPictureUrl = previewPictureUrl;
        }


        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        /**
         * Read twice per bind, once by the switch and once by the check for 4 in its default
         * branch.
         */
        public int getPublishDocumentStatus() {
            return publishDocumentStatus;
        }

        public void setPublishDocumentStatus(int publishDocumentStatus) {
            this.publishDocumentStatus = publishDocumentStatus;
        }

        public String getPublishDocumentStatusName() {
            return publishDocumentStatusName;
        }

        public void setPublishDocumentStatusName(String publishDocumentStatusName) {
            this.publishDocumentStatusName = publishDocumentStatusName;
        }

        public long getSubmitData() {
            return submitData;
        }

        public void setSubmitData(long submitData) {
            this.submitData = submitData;
        }

        public String getSubmitDesc() {
            return submitDesc;
        }

        public void setSubmitDesc(String submitDesc) {
            this.submitDesc = submitDesc;
        }

        /**
         * A null title leaves the row title empty and is passed as null to H5Activity.
         */
        public String getSubmitTitle() {
            return submitTitle;
        }

        public void setSubmitTitle(String submitTitle) {
            this.submitTitle = submitTitle;
        }


        public String getUserProvideId() {
            return userProvideId;
        }

        public void setUserProvideId(String userProvideId) {
            this.userProvideId = userProvideId;
        }


    }


}
