/*
 * Holds one page of list results: paging counters plus a list of ResultBean records, each of which
 * may carry one nested ReleaseDemandBasicBean. All three classes are plain mutable holders whose
 * setters store values as given and whose getters return them, with no validation, copying or
 * syncing between fields. Only three ResultBean evaluation getters reshape their value, turning
 * null or empty into "". Many fields are typed Object, so whatever is assigned comes back
 * unchanged and callers must cast it themselves. The nested classes are static, so each can be
 * built and filled without an outer instance, and no call order is required.
 */
package com.elbenex.content.common.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * The implicit no-argument constructor and one setter per field let an instance be filled field by
 * field. Until then the ints stay 0 and result stays null. No toString is overridden here, so
 * printing a TaskContentBean gives Object's default text rather than the per-record dumps the
 * nested classes produce.
 */
public class TaskContentBean {

    /**
     * The four paging counters are independent: nothing derives totalPage from total and pageSize,
     * or checks either against result.size(). For example, total 25 with pageSize 10 does not
     * yield totalPage 3; totalPage stays whatever was last passed to setTotalPage, or 0 if it was
     * never set.
     */
    private int pageSize;
    /**
     * Stored exactly as given. This class does not fix whether counting starts at 0 or 1, so
     * paging code must agree with whatever sets it.
     */
    private int pageStart;
    /**
     * Kept apart from the size of result: a page holding 10 records can report a total of 25, and
     * nothing here reconciles the two.
     */
    private int total;
    private int totalPage;
    /**
     * Null until setResult is called, so callers must check for null before iterating. A null list
     * and an empty list are kept distinct and are not normalised into each other.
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
     * Returns the stored list itself, not a copy. Adding or removing elements through the returned
     * reference changes this bean's contents.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's reference. Later changes the caller makes to that list show through
     * getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One record of the page. Its own flat fields sit beside releaseDemandBasic, and several names
     * occur in both (releaseDemandType, releaseDemandTypeName, integral, pageView, remuneration,
     * knowledgeTypeName, and the area, city and province fields). The two copies are separate
     * fields with no link, so setting one never updates the other.
     */
    public static class ResultBean {

        /**
         * Fields typed Object accept any value, and their getters return exactly what was set. A
         * caller expecting text must check the runtime type before casting, and toString prints
         * these fields through their own toString, or as null.
         */
        private Object resourcesDes;
        private Object contactPhone;
        private Object annualMeasures;
        /**
         * Typed Object here but String in ReleaseDemandBasicBean.pageView, so the two cannot be
         * assigned to each other without a cast or conversion.
         */
        private Object pageView;
        /**
         * Kept alongside releaseDemandBasicId. Neither is checked against
         * releaseDemandBasic.getId(), so the three can disagree if they are set from different
         * sources.
         */
        private String id;
        /**
         * Null unless setReleaseDemandBasic is called. Callers must check for null before reading
         * the nested fields through getReleaseDemandBasic.
         */
        private ReleaseDemandBasicBean releaseDemandBasic;
        private Object contactPerson;
        private Object courseAids;
        private Object projectDes;
        private Object annualProfit;
        private Object contactPhoneNumber;
        private String userProvideId;
        private Object userProvideIdentityRoleId;
        private Object schedulePlan;
        private String userProvidePhone;
        private Object logisticsTeamDes;
        /**
         * Typed Object here, while ReleaseDemandBasicBean.remuneration is a String. Copying one
         * into the other needs a conversion.
         */
        private Object remuneration;
        private Object annualCosts;
        private String releaseDemandTypeName;
        /**
         * Not tied to releaseDemandBasic: replacing the nested object leaves this id unchanged,
         * and the reverse also holds.
         */
        private String releaseDemandBasicId;
        private String releaseDemandType;
        private Object submitQualityEvaluation;
        private Object leadForm;
        private Object resourcesProvideUrl;
        private String recordStatusName;
        private Object teamDes;
        private Object courseFrom;
        private Object coachForms;
        private Object submitTitle;
        private Object userProvideDes;
        private Object submitData;
        private Object submitContents;
        private Object projectName;
        /**
         * A numeric code kept next to recordStatusName. This class does no mapping between code
         * and name, so updating one leaves the other as it was. Being primitive, it reads 0 when
         * never set.
         */
        private int recordStatus;
        /**
         * campEvaluation, courseEvaluation and explainEvaluation are read back through getters
         * that never return null. The raw field, including null, is visible only through toString.
         */
        private String campEvaluation;
        private Object subjectDes;
        /**
         * Held as a String, not a number. Nothing here parses or validates it, so any text set is
         * returned unchanged.
         */
        private String integral;
        private Object coachDes;
        private Object submitDesc;
        private Object knowledgeTypeId;
        private Object authorName;
        private Object feedbackContent;
        private String userProvideName;
        private Object subjectName;
        private String courseEvaluation;
        private Object projectForm;
        private Object logisticsDes;
        private Object areaId;
        private Object knowledgeTypeName;
        /**
         * Primitive, so "never set" and "set to 0" look the same: a fresh ResultBean reports 0.
         */
        private int completeCase;
        private String explainEvaluation;
        private Object previewPictureUrl;
        private Object provinceName;
        private Object cityName;
        private Object areaName;
        private Object cityId;
        private Object provinceId;

        public Object getResourcesDes() {
            return resourcesDes;
        }

        public void setResourcesDes(Object resourcesDes) {
            this.resourcesDes = resourcesDes;
        }

        public Object getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(Object contactPhone) {
            this.contactPhone = contactPhone;
        }

        public Object getAnnualMeasures() {
            return annualMeasures;
        }

        public void setAnnualMeasures(Object annualMeasures) {
            this.annualMeasures = annualMeasures;
        }

        public Object getPageView() {
            return pageView;
        }

        public void setPageView(Object pageView) {
            this.pageView = pageView;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ReleaseDemandBasicBean getReleaseDemandBasic() {
            return releaseDemandBasic;
        }

        /**
         * Stores the reference without copying. Later changes to the passed object appear through
         * this record's getter and in its toString output.
         */
        public void setReleaseDemandBasic(ReleaseDemandBasicBean releaseDemandBasic) {
            this.releaseDemandBasic = releaseDemandBasic;
        }

        public Object getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(Object contactPerson) {
            this.contactPerson = contactPerson;
        }

        public Object getCourseAids() {
            return courseAids;
        }

        public void setCourseAids(Object courseAids) {
            this.courseAids = courseAids;
        }

        public Object getProjectDes() {
            return projectDes;
        }

        public void setProjectDes(Object projectDes) {
            this.projectDes = projectDes;
        }

        public Object getAnnualProfit() {
            return annualProfit;
        }

        public void setAnnualProfit(Object annualProfit) {
            this.annualProfit = annualProfit;
        }

        public Object getContactPhoneNumber() {
            return contactPhoneNumber;
        }

        public void setContactPhoneNumber(Object contactPhoneNumber) {
            this.contactPhoneNumber = contactPhoneNumber;
        }

        public String getUserProvideId() {
            return userProvideId;
        }

        public void setUserProvideId(String userProvideId) {
            this.userProvideId = userProvideId;
        }

        public Object getUserProvideIdentityRoleId() {
            return userProvideIdentityRoleId;
        }

        public void setUserProvideIdentityRoleId(Object userProvideIdentityRoleId) {
            this.userProvideIdentityRoleId = userProvideIdentityRoleId;
        }

        public Object getSchedulePlan() {
            return schedulePlan;
        }

        public void setSchedulePlan(Object schedulePlan) {
            this.schedulePlan = schedulePlan;
        }

        public String getUserProvidePhone() {
            return userProvidePhone;
        }

        public void setUserProvidePhone(String userProvidePhone) {
            this.userProvidePhone = userProvidePhone;
        }

        public Object getLogisticsTeamDes() {
            return logisticsTeamDes;
        }

        public void setLogisticsTeamDes(Object logisticsTeamDes) {
            this.logisticsTeamDes = logisticsTeamDes;
        }

        public Object getRemuneration() {
            return remuneration;
        }

        public void setRemuneration(Object remuneration) {
            this.remuneration = remuneration;
        }

        public Object getAnnualCosts() {
            return annualCosts;
        }

        public void setAnnualCosts(Object annualCosts) {
            this.annualCosts = annualCosts;
        }

        public String getReleaseDemandTypeName() {
            return releaseDemandTypeName;
        }

        public void setReleaseDemandTypeName(String releaseDemandTypeName) {
            this.releaseDemandTypeName = releaseDemandTypeName;
        }

        public String getReleaseDemandBasicId() {
            return releaseDemandBasicId;
        }

        public void setReleaseDemandBasicId(String releaseDemandBasicId) {
            this.releaseDemandBasicId = releaseDemandBasicId;
        }

        public String getReleaseDemandType() {
            return releaseDemandType;
        }

        public void setReleaseDemandType(String releaseDemandType) {
            this.releaseDemandType = releaseDemandType;
        }

        public Object getSubmitQualityEvaluation() {
            return submitQualityEvaluation;
        }

        public void setSubmitQualityEvaluation(Object submitQualityEvaluation) {
            this.submitQualityEvaluation = submitQualityEvaluation;
        }

        public Object getLeadForm() {
            return leadForm;
        }

        public void setLeadForm(Object leadForm) {
            this.leadForm = leadForm;
        }

        public Object getResourcesProvideUrl() {
            return resourcesProvideUrl;
        }

        public void setResourcesProvideUrl(Object resourcesProvideUrl) {
            this.resourcesProvideUrl = resourcesProvideUrl;
        }

        public String getRecordStatusName() {
            return recordStatusName;
        }

        public void setRecordStatusName(String recordStatusName) {
            this.recordStatusName = recordStatusName;
        }

        public Object getTeamDes() {
            return teamDes;
        }

        public void setTeamDes(Object teamDes) {
            this.teamDes = teamDes;
        }

        public Object getCourseFrom() {
            return courseFrom;
        }

        public void setCourseFrom(Object courseFrom) {
            this.courseFrom = courseFrom;
        }

        public Object getCoachForms() {
            return coachForms;
        }

        public void setCoachForms(Object coachForms) {
            this.coachForms = coachForms;
        }

        public Object getSubmitTitle() {
            return submitTitle;
        }

        public void setSubmitTitle(Object submitTitle) {
            this.submitTitle = submitTitle;
        }

        public Object getUserProvideDes() {
            return userProvideDes;
        }

        public void setUserProvideDes(Object userProvideDes) {
            this.userProvideDes = userProvideDes;
        }

        public Object getSubmitData() {
            return submitData;
        }

        public void setSubmitData(Object submitData) {
            this.submitData = submitData;
        }

        public Object getSubmitContents() {
            return submitContents;
        }

        public void setSubmitContents(Object submitContents) {
            this.submitContents = submitContents;
        }

        public Object getProjectName() {
            return projectName;
        }

        public void setProjectName(Object projectName) {
            this.projectName = projectName;
        }

        public int getRecordStatus() {
            return recordStatus;
        }

        public void setRecordStatus(int recordStatus) {
            this.recordStatus = recordStatus;
        }

        /**
         * TextUtils.isEmpty is true for null and for a zero-length string, so both come back as
         * "". Any other string, including one made only of spaces, is returned unchanged. For
         * example, after setCampEvaluation(null) this returns "", while toString still shows
         * campEvaluation=null.
         */
        public String getCampEvaluation() {
            return TextUtils.isEmpty(campEvaluation)?"":campEvaluation;
        }

        /**
         * Stores the value as given, null included. The conversion to "" happens only when the
         * value is read.
         */
        public void setCampEvaluation(String campEvaluation) {
            this.campEvaluation = campEvaluation;
        }

        public Object getSubjectDes() {
            return subjectDes;
        }

        public void setSubjectDes(Object subjectDes) {
            this.subjectDes = subjectDes;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public Object getCoachDes() {
            return coachDes;
        }

        public void setCoachDes(Object coachDes) {
            this.coachDes = coachDes;
        }

        public Object getSubmitDesc() {
            return submitDesc;
        }

        public void setSubmitDesc(Object submitDesc) {
            this.submitDesc = submitDesc;
        }

        public Object getKnowledgeTypeId() {
            return knowledgeTypeId;
        }

        public void setKnowledgeTypeId(Object knowledgeTypeId) {
            this.knowledgeTypeId = knowledgeTypeId;
        }

        public Object getAuthorName() {
            return authorName;
        }

        public void setAuthorName(Object authorName) {
            this.authorName = authorName;
        }

        public Object getFeedbackContent() {
            return feedbackContent;
        }

        public void setFeedbackContent(Object feedbackContent) {
            this.feedbackContent = feedbackContent;
        }

        public String getUserProvideName() {
            return userProvideName;
        }

        public void setUserProvideName(String userProvideName) {
            this.userProvideName = userProvideName;
        }

        public Object getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(Object subjectName) {
            this.subjectName = subjectName;
        }

        /**
         * Uses the same rule as getCampEvaluation: null or "" yields "". The result can therefore
         * be concatenated or compared without a null check.
         */
        public String getCourseEvaluation() {
            return TextUtils.isEmpty(courseEvaluation)?"":courseEvaluation;
        }

        /**
         * Accepts null. Only the getter hides it; the field and toString keep the null.
         */
        public void setCourseEvaluation(String courseEvaluation) {
            this.courseEvaluation = courseEvaluation;
        }

        public Object getProjectForm() {
            return projectForm;
        }

        public void setProjectForm(Object projectForm) {
            this.projectForm = projectForm;
        }

        public Object getLogisticsDes() {
            return logisticsDes;
        }

        public void setLogisticsDes(Object logisticsDes) {
            this.logisticsDes = logisticsDes;
        }

        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public Object getKnowledgeTypeName() {
            return knowledgeTypeName;
        }

        public void setKnowledgeTypeName(Object knowledgeTypeName) {
            this.knowledgeTypeName = knowledgeTypeName;
        }

        public int getCompleteCase() {
            return completeCase;
        }

        public void setCompleteCase(int completeCase) {
            this.completeCase = completeCase;
        }

        /**
         * Again maps null and "" to "". For example, " " is not empty by TextUtils.isEmpty, so a
         * single space is returned as a single space.
         */
        public String getExplainEvaluation() {
            return TextUtils.isEmpty(explainEvaluation)?"":explainEvaluation;
        }

        /**
         * Stores the value raw. Callers that need "" instead of null should read it back through
         * getExplainEvaluation.
         */
        public void setExplainEvaluation(String explainEvaluation) {
            this.explainEvaluation = explainEvaluation;
        }

        public Object getPreviewPictureUrl() {
            return previewPictureUrl;
        }

        public void setPreviewPictureUrl(Object previewPictureUrl) {
            this.previewPictureUrl = previewPictureUrl;
        }

        public Object getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(Object provinceName) {
            this.provinceName = provinceName;
        }

        public Object getCityName() {
            return cityName;
        }

        public void setCityName(Object cityName) {
            this.cityName = cityName;
        }

        public Object getAreaName() {
            return areaName;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public Object getCityId() {
            return cityId;
        }

        public void setCityId(Object cityId) {
            this.cityId = cityId;
        }

        public Object getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(Object provinceId) {
            this.provinceId = provinceId;
        }

        /**
         * The nested details held in ResultBean.releaseDemandBasic. As a static nested class it
         * has no link back to the ResultBean that holds it. Because references are stored without
         * copying, one instance set on several results is shared, and a change through one shows
         * in all.
         */
        public static class ReleaseDemandBasicBean {

            /**
             * These two type fields are independent of the like-named fields on the enclosing
             * ResultBean. Nothing copies values between the levels.
             */
            private String releaseDemandTypeName;
            private String multiPlayer;
            /**
             * Primitive, so it reads 0 both when never set and when set to 0.
             */
            private int applySum;
            /**
             * applyStartTime and applyEndTime are raw longs with no unit conversion and no check
             * that the end comes after the start. Both default to 0 when unset.
             */
            private long applyStartTime;
            private Object attachmentUrl;
            private String knowledgeTypeName;
            /**
             * A String here, whereas ResultBean.pageView is an Object.
             */
            private String pageView;
            private long applyEndTime;
            /**
             * A String here, whereas ResultBean.remuneration is an Object. Nothing here parses it.
             */
            private String remuneration;
            private String requirementTitle;
            private String demandStatusName;
            private String id;
            private String integral;
            private String releaseDemandType;
            /**
             * performStartTime, performEndTime and executeTime are typed Object, while the apply
             * times are long. Comparing them with applyStartTime or applyEndTime needs a type
             * check and a conversion first.
             */
            private Object performStartTime;
            private Object performEndTime;
            private Object executeTime;
            private Object academicLabel;
            private String claim;
            /**
             * Defaults to false, so an unset value and an explicit false cannot be told apart.
             */
            private boolean existApply;
            /**
             * A raw long, 0 when never set. Nothing here formats or validates it.
             */
            private long createTime;
            private Object addAPServices;
            private Object academicLabelName;
            private Object applicablePeoples;
            /**
             * A separate field from applicablePeoples. Neither is derived from the other, and each
             * is set and read on its own.
             */
            private Object applicablePeoplesList;
            private Object releaseCourseName;
            private Object taskTitle;
            private Object previewPicture;
            private Object description;
            private Object invalidationReason;
            private Object address;
            /**
             * Paired with demandStatusName, but setting one does not update the other.
             */
            private int demandStatus;
            private Object areaName;
            private Object areaId;
            private Object cityId;
            private Object knowledgeType;
            private Object provinceId;
            private Object provinceName;
            private Object cityName;
            private Object demandDetailContent;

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

            /**
             * Returns the stored long directly. A result of 0 may mean "never set" rather than a
             * real value.
             */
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

            public int getDemandStatus() {
                return demandStatus;
            }

            public void setDemandStatus(int demandStatus) {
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

            /**
             * Uses the is- prefix that Java bean conventions give boolean getters. Its setter is
             * setExistApply.
             */
            public boolean isExistApply() {
                return existApply;
            }

            public void setExistApply(boolean existApply) {
                this.existApply = existApply;
            }

            /**
             * The id of this nested object only. It is separate from ResultBean.getId() and from
             * ResultBean.getReleaseDemandBasicId().
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getKnowledgeTypeName() {
                return knowledgeTypeName;
            }

            public void setKnowledgeTypeName(String knowledgeTypeName) {
                this.knowledgeTypeName = knowledgeTypeName;
            }

            public String getMultiPlayer() {
                return multiPlayer;
            }

            public void setMultiPlayer(String multiPlayer) {
                this.multiPlayer = multiPlayer;
            }

            /**
             * Returns a String, unlike ResultBean.getPageView, which returns an Object.
             */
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

            public Object getTaskTitle() {
                return taskTitle;
            }

            public void setTaskTitle(Object taskTitle) {
                this.taskTitle = taskTitle;
            }


            /**
             * Builds a one-line dump of every field in a fixed order. Null references print as the
             * text null, primitives print their value, and Object fields print through their own
             * toString. Many String fields are wrapped in single quotes, so a null id prints as
             * id='null', which looks the same as the literal string "null".
             */
            @Override
            public String toString() {
                return "ReleaseDemandBasicBean{" +
                        "id='" + id + '\'' +
                        ", requirementTitle='" + requirementTitle + '\'' +
                        ", claim='" + claim + '\'' +
                        ", description=" + description +
                        ", demandDetailContent=" + demandDetailContent +
                        ", previewPicture=" + previewPicture +
                        ", remuneration='" + remuneration + '\'' +
                        ", integral='" + integral + '\'' +
                        ", pageView='" + pageView + '\'' +
                        ", releaseDemandType='" + releaseDemandType + '\'' +
                        ", releaseDemandTypeName='" + releaseDemandTypeName + '\'' +
                        ", demandStatus=" + demandStatus +
                        ", demandStatusName='" + demandStatusName + '\'' +
                        ", applicablePeoples=" + applicablePeoples +
                        ", addAPServices=" + addAPServices +
                        ", academicLabel=" + academicLabel +
                        ", academicLabelName=" + academicLabelName +
                        ", applyStartTime=" + applyStartTime +
                        ", applyEndTime=" + applyEndTime +
                        ", performStartTime=" + performStartTime +
                        ", performEndTime=" + performEndTime +
                        ", knowledgeType=" + knowledgeType +
                        ", knowledgeTypeName=" + knowledgeTypeName +
                        ", areaId=" + areaId +
                        ", areaName=" + areaName +
                        ", cityId=" + cityId +
                        ", cityName=" + cityName +
                        ", provinceId=" + provinceId +
                        ", provinceName=" + provinceName +
                        ", address=" + address +
                        ", attachmentUrl=" + attachmentUrl +
                        ", invalidationReason=" + invalidationReason +
                        ", multiPlayer=" + multiPlayer +
                        ", taskTitle=" + taskTitle +
                        ", releaseCourseName=" + releaseCourseName +
                        ", executeTime=" + executeTime +
                        ", createTime=" + createTime +
                        ", applySum=" + applySum +
                        ", existApply=" + existApply +
                        ", applicablePeoplesList=" + applicablePeoplesList +
                        '}';
            }

        }

        /**
         * Concatenating releaseDemandBasic calls ReleaseDemandBasicBean.toString, so one
         * ResultBean line contains the full nested dump, or releaseDemandBasic=null when unset.
         * The evaluation fields are read here directly rather than through their getters, so a
         * null shows as null, not the "" the getters return.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", releaseDemandBasic=" + releaseDemandBasic +
                    ", userProvideId='" + userProvideId + '\'' +
                    ", userProvidePhone='" + userProvidePhone + '\'' +
                    ", userProvideIdentityRoleId=" + userProvideIdentityRoleId +
                    ", userProvideName='" + userProvideName + '\'' +
                    ", userProvideDes=" + userProvideDes +
                    ", contactPhoneNumber=" + contactPhoneNumber +
                    ", releaseDemandType='" + releaseDemandType + '\'' +
                    ", releaseDemandTypeName='" + releaseDemandTypeName + '\'' +
                    ", releaseDemandBasicId='" + releaseDemandBasicId + '\'' +
                    ", remuneration=" + remuneration +
                    ", integral='" + integral + '\'' +
                    ", recordStatus=" + recordStatus +
                    ", recordStatusName='" + recordStatusName + '\'' +
                    ", projectName=" + projectName +
                    ", projectDes=" + projectDes +
                    ", projectForm=" + projectForm +
                    ", annualCosts=" + annualCosts +
                    ", annualProfit=" + annualProfit +
                    ", annualMeasures=" + annualMeasures +
                    ", teamDes=" + teamDes +
                    ", schedulePlan=" + schedulePlan +
                    ", resourcesProvideUrl=" + resourcesProvideUrl +
                    ", coachForms=" + coachForms +
                    ", coachDes=" + coachDes +
                    ", leadForm=" + leadForm +
                    ", contactPerson=" + contactPerson +
                    ", contactPhone=" + contactPhone +
                    ", explainEvaluation=" + explainEvaluation +
                    ", campEvaluation=" + campEvaluation +
                    ", courseEvaluation=" + courseEvaluation +
                    ", submitQualityEvaluation=" + submitQualityEvaluation +
                    ", logisticsDes=" + logisticsDes +
                    ", logisticsTeamDes=" + logisticsTeamDes +
                    ", resourcesDes=" + resourcesDes +
                    ", courseFrom=" + courseFrom +
                    ", courseAids=" + courseAids +
                    ", submitTitle=" + submitTitle +
                    ", previewPictureUrl=" + previewPictureUrl +
                    ", submitDesc=" + submitDesc +
                    ", subjectName=" + subjectName +
                    ", subjectDes=" + subjectDes +
                    ", knowledgeTypeId=" + knowledgeTypeId +
                    ", knowledgeTypeName=" + knowledgeTypeName +
                    ", authorName=" + authorName +
                    ", provinceId=" + provinceId +
                    ", cityId=" + cityId +
                    ", areaId=" + areaId +
                    ", pageView=" + pageView +
                    ", feedbackContent=" + feedbackContent +
                    ", completeCase=" + completeCase +
                    ", submitData=" + submitData +
                    ", submitContents=" + submitContents +
                    ", provinceName=" + provinceName +
                    ", cityName=" + cityName +
                    ", areaName=" + areaName +
                    '}';
        }
    }
}
