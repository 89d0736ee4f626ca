/*
 * Holds one task library entry: a type name and icon, a creation time, an active flag and a nested
 * page of task results. ReleaseDemandBasicsBean carries paging counters and a result list, and
 * each ResultBean describes one task with titles, status, type, timing, place and reward values.
 * Each class only stores what its setters receive and returns it unchanged, with no validation,
 * conversion or derived values. Fields declared as Object accept a value of any type, so code
 * reading them must check the actual type before casting.
 */
package com.elbenex.content.ui.home.task;

import java.util.List;

public class TaskLibraryBean {

    /**
     * No unit or time zone is fixed here; the long is returned exactly as set and is 0 until a
     * setter runs.
     */
    private long createTime;
    private String id;
    /**
     * Typed as Object, so whatever shape is stored passes through unchecked; the activity receives
     * the role list it displays separately, as IdentityRoleBean items through showTypeData.
     */
    private Object identityRoles;
    /**
     * Null until set; code walking down to the nested result list must handle a missing page
     * object.
     */
    private ReleaseDemandBasicsBean releaseDemandBasics;
    private String typeIcon;
    private String typeName;
    /**
     * Defaults to false, and only setActive changes it; nothing in these classes branches on it.
     */
    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getIdentityRoles() {
        return identityRoles;
    }

    public void setIdentityRoles(Object identityRoles) {
        this.identityRoles = identityRoles;
    }

    /**
     * Returns the stored nested object itself, so changes made through it show up in this entry.
     */
    public ReleaseDemandBasicsBean getReleaseDemandBasics() {
        return releaseDemandBasics;
    }

    public void setReleaseDemandBasics(ReleaseDemandBasicsBean releaseDemandBasics) {
        this.releaseDemandBasics = releaseDemandBasics;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * A page of task results together with its paging counters.
     */
    public static class ReleaseDemandBasicsBean {

        /**
         * The four counters are independent ints that all start at 0. For total 25 and pageSize
         * 10, totalPage keeps whatever was set; it is not worked out as 3.
         */
        private int pageSize;
        private int pageStart;
        private int total;
        private int totalPage;
        /**
         * Null until set; no empty list is created by default.
         */
        private List<ResultBean> result;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageStart() {
            return pageStart;
        }

        public void setPageStart(int pageStart) {
            this.pageStart = pageStart;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the list reference itself, so adding or removing items through it changes this
         * page.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One task entry inside the page.
         */
        public static class ResultBean {

            /**
             * Object-typed fields like this one keep any value unchecked, so reading them as text
             * or numbers needs an instanceof check or a cast that can fail.
             */
            private Object academicLabel;
            private Object academicLabelName;
            private Object addAPServices;
            private Object address;
            private Object applicablePeoples;
            private Object applicablePeoplesList;
            /**
             * The application window bounds are raw longs that default to 0, and nothing here
             * requires the start to come before the end.
             */
            private long applyEndTime;
            private long applyStartTime;
            /**
             * A plain int that is 0 when never set; it is not tied to the length of any list here.
             */
            private int applySum;
            private Object areaId;
            private Object areaName;
            private Object attachmentUrl;
            private Object cityId;
            private Object cityName;
            private String claim;
            /**
             * Independent of the outer entry's createTime; setting one never updates the other.
             */
            private long createTime;
            private Object demandDetailContent;
            /**
             * Status is held as a code and a display name in two fields; setting one does not
             * change the other.
             */
            private String demandStatus;
            private String demandStatusName;
            private Object description;
            private Object executeTime;
            private String id;
            /**
             * Kept as a String, so arithmetic needs parsing first, and the caller has to handle a
             * null or non-numeric value.
             */
            private String integral;
            private Object invalidationReason;
            private Object knowledgeType;
            private Object knowledgeTypeName;
            /**
             * Boolean flags default to false when never set.
             */
            private boolean multiPlayer;
            /**
             * Held as a String, not a number.
             */
            private String pageView;
            /**
             * The perform times are Object while the apply times are long, so comparing the two
             * pairs needs a conversion first.
             */
            private Object performEndTime;
            private Object performStartTime;
            private Object previewPicture;
            private Object provinceId;
            private Object provinceName;
            private Object releaseCourseName;
            /**
             * Type code and type name are separate fields, like the status pair, and are not kept
             * in step.
             */
            private String releaseDemandType;
            private String releaseDemandTypeName;
            /**
             * Also a String, so compare it numerically only after parsing.
             */
            private String remuneration;
            /**
             * There are two title fields, requirementTitle as a String and taskTitle as an Object,
             * and either may be null.
             */
            private String requirementTitle;
            private Object taskTitle;
            /**
             * Defaults to false until set.
             */
            private boolean existApply;

            public Object getAcademicLabel() {
                return academicLabel;
            }

            public void setAcademicLabel(Object academicLabel) {
                this.academicLabel = academicLabel;
            }

            public Object getAcademicLabelName() {
                return academicLabelName;
            }

            public void setAcademicLabelName(Object academicLabelName) {
                this.academicLabelName = academicLabelName;
            }

            public Object getAddAPServices() {
                return addAPServices;
            }

            public void setAddAPServices(Object addAPServices) {
                this.addAPServices = addAPServices;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public Object getApplicablePeoples() {
                return applicablePeoples;
            }

            public void setApplicablePeoples(Object applicablePeoples) {
                this.applicablePeoples = applicablePeoples;
            }

            public Object getApplicablePeoplesList() {
                return applicablePeoplesList;
            }

            public void setApplicablePeoplesList(Object applicablePeoplesList) {
                this.applicablePeoplesList = applicablePeoplesList;
            }

            public long getApplyEndTime() {
                return applyEndTime;
            }

            public void setApplyEndTime(long applyEndTime) {
                this.applyEndTime = applyEndTime;
            }

            public long getApplyStartTime() {
                return applyStartTime;
            }

            public void setApplyStartTime(long applyStartTime) {
                this.applyStartTime = applyStartTime;
            }

            public int getApplySum() {
                return applySum;
            }

            public void setApplySum(int applySum) {
                this.applySum = applySum;
            }

            public Object getAreaId() {
                return areaId;
            }

            public void setAreaId(Object areaId) {
                this.areaId = areaId;
            }

            public Object getAreaName() {
                return areaName;
            }

            public void setAreaName(Object areaName) {
                this.areaName = areaName;
            }

            public Object getAttachmentUrl() {
                return attachmentUrl;
            }

            public void setAttachmentUrl(Object attachmentUrl) {
                this.attachmentUrl = attachmentUrl;
            }

            public Object getCityId() {
                return cityId;
            }

            public void setCityId(Object cityId) {
                this.cityId = cityId;
            }

            public Object getCityName() {
                return cityName;
            }

            public void setCityName(Object cityName) {
                this.cityName = cityName;
            }

            public String getClaim() {
                return claim;
            }

            public void setClaim(String claim) {
                this.claim = claim;
            }

            /**
             * Returns this task's own creation time, not the outer entry's.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public Object getDemandDetailContent() {
                return demandDetailContent;
            }

            public void setDemandDetailContent(Object demandDetailContent) {
                this.demandDetailContent = demandDetailContent;
            }

            public String getDemandStatus() {
                return demandStatus;
            }

            public void setDemandStatus(String demandStatus) {
                this.demandStatus = demandStatus;
            }

            public String getDemandStatusName() {
                return demandStatusName;
            }

            public void setDemandStatusName(String demandStatusName) {
                this.demandStatusName = demandStatusName;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public Object getExecuteTime() {
                return executeTime;
            }

            public void setExecuteTime(Object executeTime) {
                this.executeTime = executeTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the stored string unchanged; an empty or null value is passed on as is.
             */
            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public Object getInvalidationReason() {
                return invalidationReason;
            }

            public void setInvalidationReason(Object invalidationReason) {
                this.invalidationReason = invalidationReason;
            }

            public Object getKnowledgeType() {
                return knowledgeType;
            }

            public void setKnowledgeType(Object knowledgeType) {
                this.knowledgeType = knowledgeType;
            }

            public Object getKnowledgeTypeName() {
                return knowledgeTypeName;
            }

            public void setKnowledgeTypeName(Object knowledgeTypeName) {
                this.knowledgeTypeName = knowledgeTypeName;
            }

            public boolean isMultiPlayer() {
                return multiPlayer;
            }

            public void setMultiPlayer(boolean multiPlayer) {
                this.multiPlayer = multiPlayer;
            }

            public String getPageView() {
                return pageView;
            }

            public void setPageView(String pageView) {
                this.pageView = pageView;
            }

            public Object getPerformEndTime() {
                return performEndTime;
            }

            public void setPerformEndTime(Object performEndTime) {
                this.performEndTime = performEndTime;
            }

            public Object getPerformStartTime() {
                return performStartTime;
            }

            public void setPerformStartTime(Object performStartTime) {
                this.performStartTime = performStartTime;
            }

            public Object getPreviewPicture() {
                return previewPicture;
            }

            public void setPreviewPicture(Object previewPicture) {
                this.previewPicture = previewPicture;
            }

            public Object getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(Object provinceId) {
                this.provinceId = provinceId;
            }

            public Object getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(Object provinceName) {
                this.provinceName = provinceName;
            }

            public Object getReleaseCourseName() {
                return releaseCourseName;
            }

            public void setReleaseCourseName(Object releaseCourseName) {
                this.releaseCourseName = releaseCourseName;
            }

            public String getReleaseDemandType() {
                return releaseDemandType;
            }

            public void setReleaseDemandType(String releaseDemandType) {
                this.releaseDemandType = releaseDemandType;
            }

            public String getReleaseDemandTypeName() {
                return releaseDemandTypeName;
            }

            public void setReleaseDemandTypeName(String releaseDemandTypeName) {
                this.releaseDemandTypeName = releaseDemandTypeName;
            }

            /**
             * Returns the stored string unchanged, with no numeric parsing or formatting.
             */
            public String getRemuneration() {
                return remuneration;
            }

            public void setRemuneration(String remuneration) {
                this.remuneration = remuneration;
            }

            public String getRequirementTitle() {
                return requirementTitle;
            }

            public void setRequirementTitle(String requirementTitle) {
                this.requirementTitle = requirementTitle;
            }

            /**
             * Returns the stored Object unchanged; it may be null even when requirementTitle is
             * set.
             */
            public Object getTaskTitle() {
                return taskTitle;
            }

            public void setTaskTitle(Object taskTitle) {
                this.taskTitle = taskTitle;
            }

            /**
             * Returns the stored flag; false is also the result when the value was never set, so
             * the two cases cannot be told apart here.
             */
            public boolean isExistApply() {
                return existApply;
            }

            public void setExistApply(boolean existApply) {
                this.existApply = existApply;
            }
        }
    }
}
