/*
 * Holds one recommended study manual: its ids, title, cover, sale flag, page link, level and
 * knowledge-type names, and a list of category names. It is a plain getter and setter holder with
 * no logic and does not implement Parcelable.
 */
package com.elbenex.content.common.bean;

import java.util.List;

/**
 * 推荐的攻略
 */
public class SelectedStudyManualsBean {

    private String id;
    /**
     * A second id beside id, and both are stored independently.
     */
    private String studyManualId;
    private String title;
    private String coverImage;
    /**
     * Defaults to false until setSelling is called.
     */
    private boolean selling;
    /**
     * Stored as the raw string given, with no format check.
     */
    private String h5Url;
    private long createTime;
    private String knowledgeTypeName;
    private String courseLevelName;
    /**
     * Null until setCategoryEntities is called. The getter returns this same reference, so changes
     * made through it affect the bean.
     */
    private List<CategoryEntities> categoryEntities;

    public List<CategoryEntities> getCategoryEntities() {
        return categoryEntities;
    }

    public String getCourseLevelName() {
        return courseLevelName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getId() {
        return id;
    }

    public String getKnowledgeTypeName() {
        return knowledgeTypeName;
    }

    public String getStudyManualId() {
        return studyManualId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelling() {
        return selling;
    }

    public void setCategoryEntities(List<CategoryEntities> categoryEntities) {
        this.categoryEntities = categoryEntities;
    }

    public void setCourseLevelName(String courseLevelName) {
        this.courseLevelName = courseLevelName;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKnowledgeTypeName(String knowledgeTypeName) {
        this.knowledgeTypeName = knowledgeTypeName;
    }

    public void setSelling(boolean selling) {
        this.selling = selling;
    }

    public void setStudyManualId(String studyManualId) {
        this.studyManualId = studyManualId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each category carries only a name, which is null unless set.
     */
    public static class CategoryEntities {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
