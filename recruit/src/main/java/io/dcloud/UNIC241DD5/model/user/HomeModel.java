/*
 * Gathers the lists shown on a home page: banners, courseware items, two job lists, collections
 * and cases. Each list has a getter and setter. Any list absent from the data stays null, not
 * empty, so check each one before iterating.
 */
package io.dcloud.UNIC241DD5.model.user;

import java.util.List;

/**
 * 首页数据
 */
public class HomeModel {

    private List<BannerModel> bannerList;
    /**
     * The type is written with its full package name because it lives in another package that is
     * not imported here.
     */
    private List<io.dcloud.UNIC241DD5.model.yoya.CourseEntity> coursewareList;
    /**
     * educationList and taskList both hold JobModel, so the same item class serves both lists.
     */
    private List<JobModel> educationList;
    private List<JobModel> taskList;
    private List<CollCourseModel> collectionList;
    private List<CaseListDTO> caseList;

    public List<BannerModel> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerModel> bannerList) {
        this.bannerList = bannerList;
    }

    public List<io.dcloud.UNIC241DD5.model.yoya.CourseEntity> getCoursewareList() {
        return coursewareList;
    }

    public void setCoursewareList(List<io.dcloud.UNIC241DD5.model.yoya.CourseEntity> coursewareList) {
        this.coursewareList = coursewareList;
    }

    public List<JobModel> getEducationList() {
        return educationList;
    }

    public void setEducationList(List<JobModel> educationList) {
        this.educationList = educationList;
    }

    public List<JobModel> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<JobModel> taskList) {
        this.taskList = taskList;
    }

    public List<CollCourseModel> getCollectionList() {
        return collectionList;
    }

    public void setCollectionList(List<CollCourseModel> collectionList) {
        this.collectionList = collectionList;
    }

    public List<CaseListDTO> getCaseList() {
        return caseList;
    }

    public void setCaseList(List<CaseListDTO> caseList) {
        this.caseList = caseList;
    }


    /**
     * 案例
     */
    public static class CaseListDTO {
        /**
         * These case fields have getters only, so they are filled through reflection or left null.
         */
        private String id;
        private String title;
        private String caseCoverUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCaseCoverUrl() {
            return caseCoverUrl;
        }
    }
}
