/*
 * Has no setters or constructor, so every field keeps its default of 0 or null unless filled from
 * outside. Each row pairs a numeric status with its display name, along with optional feedback
 * text and the course's title, image and category names.
 */
package com.elbenex.content.ui.mine.manage.course;

import java.util.List;

/**
 * One page of a list answer: the number of pages and this page's rows.
 */
public class MineCourseBean {
    /**
     * Stays 0 when the answer has none.
     */
    private int totalPage;
    /**
     * May be null when the answer has no rows.
     */
    private List<ResultBean> result;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        /**
         * Numeric status code. statusName carries the text for display.
         */
        private int status;
        private String statusName;
        /**
         * May be null for a course that has no feedback.
         */
        private String feedbackContent;
        private String imageUrl;
        private String title;
        private String knowledgeTypeName;
        private String courseLevelName;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getFeedbackContent() {
            return feedbackContent;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getKnowledgeTypeName() {
            return knowledgeTypeName;
        }

        public String getCourseLevelName() {
            return courseLevelName;
        }
    }
}
