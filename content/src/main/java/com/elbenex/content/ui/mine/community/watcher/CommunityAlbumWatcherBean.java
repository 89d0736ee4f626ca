/*
 * Holds one page of a paged list answer: the total number of pages and this page's rows. Each row
 * carries a user's avatar url, name and a creation time.
 */
package com.elbenex.content.ui.mine.community.watcher;

import java.util.List;

/**
 * One page of a list answer: the number of pages and this page's rows.
 */
public class CommunityAlbumWatcherBean {
    /**
     * Compared with the current page number, this tells whether more pages can follow.
     */
    private int totalPage;
    private List<ResultBean> result;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One row of the list: the user's avatar, name and creation time, all read-only.
     */
    public static class ResultBean {
        private String userHeadImg;
        private String userName;
        /**
         * Held as a long, as the answer supplies it.
         */
        private long createTime;

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public String getUserName() {
            return userName;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
