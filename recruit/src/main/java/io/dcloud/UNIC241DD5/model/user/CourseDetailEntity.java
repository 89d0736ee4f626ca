/*
 * Nests an interactive video's question data. The outer object holds one HdVideo, which holds a
 * list of Question, and each Question has a time point, question text and a list of Content
 * options. Every level has getters only, so all values come from reflection or stay null, 0 or
 * false.
 */
package io.dcloud.UNIC241DD5.model.user;

import java.util.List;

/**
 * 互动视频课程详情：视频（hdVideoVo）及其中途弹出的题目
 */
public class CourseDetailEntity {

    private HdVideo hdVideoVo;

    public HdVideo getHdVideoVo() {
        return hdVideoVo;
    }

    /**
     * 互动视频：播放到各题的时间点（秒）时暂停答题
     */
    public static class HdVideo {
        private List<Question> questionList;

        public List<Question> getQuestionList() {
            return questionList;
        }

        public static class Question {
            /**
             * This is a primitive int, so a question without a time point reads as 0.
             */
            private int timePoint;
            private String question;
            private List<Content> contentList;

            public int getTimePoint() {
                return timePoint;
            }

            public String getQuestion() {
                return question;
            }

            public List<Content> getContentList() {
                return contentList;
            }

            /**
             * 选项：前缀（A、B...）、内容、是否正确答案
             */
            public static class Content {
                private String prefix;
                private String content;
                private boolean right;

                public String getPrefix() {
                    return prefix;
                }

                public String getContent() {
                    return content;
                }

                /**
                 * This boolean accessor uses the get prefix rather than is.
                 */
                public boolean getRight() {
                    return right;
                }
            }
        }
    }
}
