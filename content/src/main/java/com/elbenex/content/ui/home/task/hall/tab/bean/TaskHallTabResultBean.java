/*
 * Holds one page of task listings from the search request: paging counters at the top level and
 * the listed items as a nested ResultBean list. The presenter takes this bean from the data part
 * of the HTTP response and hands it to the view. The view reads totalPage to decide whether more
 * pages can be loaded, and it appends the result list to the adapter's backing list. Every value
 * sits in a plain field with an unchecked getter and setter, so anything the response leaves out
 * keeps its Java default of 0, false or null.
 */
package com.elbenex.content.ui.home.task.hall.tab.bean;

import java.util.List;

public class TaskHallTabResultBean {

    /**
     * Items per page; the presenter always requests 20, sent as the pageSize parameter.
     */
    private int pageSize;
    /**
     * The request sends pageStart as the caller's 1-based page number (1, 2, 3 and so on), not as
     * an item offset computed from the page size.
     */
    private int pageStart;
    private int total;
    /**
     * Number of pages available. The screen stops load-more once its page counter reaches this
     * value: with totalPage 3, receiving page 3 gives 3 >= 3 and no-more-data is set. A value of 0
     * also ends paging after the first page, because 1 >= 0.
     */
    private int totalPage;
    /**
     * Items of this page; may be null or empty. The screen checks both before appending and shows
     * its empty state only when nothing has built up across pages.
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

    /**
     * One task listing. The fields typed Object have no compile-time shape, so a reader must check
     * for null and for the runtime type before using one. Only the String and primitive fields
     * have a fixed type.
     */
    public static class ResultBean {

        private Object addAPServices;
        private Object academicLabel;
        private Object academicLabelName;
        /**
         * applyEndTime, applyStartTime and createTime are primitive longs, so a value the response
         * lacks reads as 0, not null. A 0 therefore cannot be told apart from an explicit zero,
         * and code that compares or formats these times has to treat 0 as unset.
         */
        private long applyEndTime;
        private long applyStartTime;
        /**
         * Primitive int, so a count the response lacks reads as 0.
         */
        private int applySum;
        private Object applicablePeoples;
        private Object applicablePeoplesList;
        private Object address;
        private Object areaId;
        private Object areaName;
        private Object attachmentUrl;
        private Object cityId;
        private Object cityName;
        private String claim;
        private long createTime;
        private Object demandDetailContent;
        /**
         * Numeric status, paired with demandStatusName below. The two are set on their own and
         * nothing here keeps them consistent, so a status change has to update both.
         */
        private int demandStatus;
        private String demandStatusName;
        private Object description;
        private Object executeTime;
        /**
         * Identifier kept as a String. Nothing here validates it or removes duplicates, so two
         * entries with the same id stay separate when the screen appends pages.
         */
        private String id;
        /**
         * Held as a String, like pageView and remuneration, so any arithmetic or numeric
         * comparison on it needs parsing first, and the caller must handle a null or non-numeric
         * value.
         */
        private String integral;
        private Object invalidationReason;
        private Object knowledgeType;
        private Object knowledgeTypeName;
        private String multiPlayer;
        private Object previewPicture;
        private Object performEndTime;
        private Object performStartTime;
        private String pageView;
        private Object provinceId;
        private Object provinceName;
        private Object releaseCourseName;
        /**
         * The type and its display name are separate Strings. The screen filters its request by a
         * release demand type id, but this bean does not tie its own type back to that id.
         */
        private String releaseDemandType;
        private String releaseDemandTypeName;
        private String remuneration;
        private String requirementTitle;
        private Object taskTitle;
        /**
         * Primitive boolean defaulting to false, so an entry whose response lacks this flag reads
         * as not applied. Its getter uses the is-prefix form, isExistApply.
         */
        private boolean existApply;

        public Object getAcademicLabel() {
            return academicLabel;
        }

        public Object getAcademicLabelName() {
            return academicLabelName;
        }

        public Object getAddAPServices() {
            return addAPServices;
        }

        public Object getAddress() {
            return address;
        }

        public Object getApplicablePeoples() {
            return applicablePeoples;
        }

        public Object getApplicablePeoplesList() {
            return applicablePeoplesList;
        }

        public long getApplyEndTime() {
            return applyEndTime;
        }

        public long getApplyStartTime() {
            return applyStartTime;
        }

        public int getApplySum() {
            return applySum;
        }

        public Object getAreaId() {
            return areaId;
        }

        public Object getAreaName() {
            return areaName;
        }

        public Object getAttachmentUrl() {
            return attachmentUrl;
        }

        public Object getCityId() {
            return cityId;
        }

        public Object getCityName() {
            return cityName;
        }

        public String getClaim() {
            return claim;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getDemandDetailContent() {
            return demandDetailContent;
        }

        public int getDemandStatus() {
            return demandStatus;
        }

        public String getDemandStatusName() {
            return demandStatusName;
        }

        public Object getDescription() {
            return description;
        }

        public Object getExecuteTime() {
            return executeTime;
        }

        public String getId() {
            return id;
        }

        public String getIntegral() {
            return integral;
        }

        public Object getInvalidationReason() {
            return invalidationReason;
        }

        public Object getKnowledgeType() {
            return knowledgeType;
        }

        public Object getKnowledgeTypeName() {
            return knowledgeTypeName;
        }

        public String getMultiPlayer() {
            return multiPlayer;
        }

        public Object getPerformEndTime() {
            return performEndTime;
        }

        public Object getPerformStartTime() {
            return performStartTime;
        }

        public String getPageView() {
            return pageView;
        }

        public Object getPreviewPicture() {
            return previewPicture;
        }

        public Object getProvinceId() {
            return provinceId;
        }

        public Object getProvinceName() {
            return provinceName;
        }

        public Object getReleaseCourseName() {
            return releaseCourseName;
        }

        public String getReleaseDemandType() {
            return releaseDemandType;
        }

        public String getReleaseDemandTypeName() {
            return releaseDemandTypeName;
        }

        public String getRemuneration() {
            return remuneration;
        }

        public String getRequirementTitle() {
            return requirementTitle;
        }

        public Object getTaskTitle() {
            return taskTitle;
        }

        public boolean isExistApply() {
            return existApply;
        }

        public void setAcademicLabel(Object academicLabel) {
            this.academicLabel = academicLabel;
        }

        public void setAcademicLabelName(Object academicLabelName) {
            this.academicLabelName = academicLabelName;
        }

        public void setAddAPServices(Object addAPServices) {
            this.addAPServices = addAPServices;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setApplicablePeoples(Object applicablePeoples) {
            this.applicablePeoples = applicablePeoples;
        }

        public void setApplicablePeoplesList(Object applicablePeoplesList) {
            this.applicablePeoplesList = applicablePeoplesList;
        }

        public void setApplyEndTime(long applyEndTime) {
            this.applyEndTime = applyEndTime;
        }

        public void setApplyStartTime(long applyStartTime) {
            this.applyStartTime = applyStartTime;
        }

        public void setApplySum(int applySum) {
            this.applySum = applySum;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public void setAttachmentUrl(Object attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setCityId(Object cityId) {
            this.cityId = cityId;
        }

        public void setCityName(Object cityName) {
            this.cityName = cityName;
        }

        public void setClaim(String claim) {
            this.claim = claim;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDemandDetailContent(Object demandDetailContent) {
            this.demandDetailContent = demandDetailContent;
        }

        public void setDemandStatus(int demandStatus) {
            this.demandStatus = demandStatus;
        }

        public void setDemandStatusName(String demandStatusName) {
            this.demandStatusName = demandStatusName;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setExecuteTime(Object executeTime) {
            this.executeTime = executeTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setInvalidationReason(Object invalidationReason) {
            this.invalidationReason = invalidationReason;
        }

        public void setKnowledgeType(Object knowledgeType) {
            this.knowledgeType = knowledgeType;
        }

        public void setKnowledgeTypeName(Object knowledgeTypeName) {
            this.knowledgeTypeName = knowledgeTypeName;
        }

        public void setMultiPlayer(String multiPlayer) {
            this.multiPlayer = multiPlayer;
        }

        public void setPerformEndTime(Object performEndTime) {
            this.performEndTime = performEndTime;
        }

        public void setPerformStartTime(Object performStartTime) {
            this.performStartTime = performStartTime;
        }

        public void setPageView(String pageView) {
            this.pageView = pageView;
        }

        public void setPreviewPicture(Object previewPicture) {
            this.previewPicture = previewPicture;
        }

        public void setProvinceId(Object provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(Object provinceName) {
            this.provinceName = provinceName;
        }

        public void setReleaseCourseName(Object releaseCourseName) {
            this.releaseCourseName = releaseCourseName;
        }

        public void setReleaseDemandType(String releaseDemandType) {
            this.releaseDemandType = releaseDemandType;
        }

        public void setReleaseDemandTypeName(String releaseDemandTypeName) {
            this.releaseDemandTypeName = releaseDemandTypeName;
        }

        public void setRemuneration(String remuneration) {
            this.remuneration = remuneration;
        }

        public void setRequirementTitle(String requirementTitle) {
            this.requirementTitle = requirementTitle;
        }

        public void setTaskTitle(Object taskTitle) {
            this.taskTitle = taskTitle;
        }

        public void setExistApply(boolean existApply) {
            this.existApply = existApply;
        }
    }
}
