/*
 * Read-only data for one page of appraisal rows: there are private fields and getters but no
 * setters or constructors, so only something that writes fields directly, such as a reflective
 * JSON mapper, can fill it.
 */
package com.elbenex.content.ui.travels.appraise;

import java.util.List;

/**
 * One page of a list answer: the number of pages and this page's rows.
 */
public class TravelsAppraiseBean {
    private int totalPage;
    private List<ResultBean> result;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One row holds who wrote it (avatar and nick name), when (createTime, a raw long whose unit
     * is not set here) and the comment text.
     */
    public static class ResultBean {
        private String avatarUrl;
        private String nickName;
        private long createTime;
        private String comment;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getComment() {
            return comment;
        }
    }
}
