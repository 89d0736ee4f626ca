package com.elbenex.content.ui.mine.contact.suggestion;

import java.util.List;

/**
 * One page of a list answer: the number of pages and this page's rows.
 */
public class SuggestionEntity {
    private int totalPage;
    private List<ResultBean> result;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String comment;
        private long createTime;

        public String getId() {
            return id;
        }

        public String getComment() {
            return comment;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
