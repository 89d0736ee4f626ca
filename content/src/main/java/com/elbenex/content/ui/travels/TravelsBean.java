/*
 * Holds one page of travel posts from the list request in TravelsPresenter: paging counts plus a
 * list of ResultBean entries. TravelsFragment appends each page's result to its own list and
 * compares its page number with totalPage to decide when to stop loading more.
 */
package com.elbenex.content.ui.travels;

import java.util.List;

public class TravelsBean {

    private int pageSize;
    private int pageStart;
    private int total;
    /**
     * Compared with the fragment's current page number, and once that page reaches this value,
     * load-more is switched off.
     */
    private int totalPage;
    /**
     * May be null or empty, and in that case the fragment appends nothing.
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
     * One post in the list; after a like request succeeds, the fragment changes only liked and
     * likeCount on it in place.
     */
    public static class ResultBean {

        private boolean active;
        private boolean belongMe;
        private String commentsCount;
        /**
         * Sent as the post id in the like, ban and report requests and passed to the appraise
         * screen.
         */
        private String id;
        /**
         * Kept as text but parsed with Integer.parseInt in TravelsFragment.setLikeSuccess, so it
         * must hold an integer string there; the fragment writes the updated count back as text.
         */
        private String likeCount;
        private boolean liked;
        private long releaseTime;
        private String travelNote;
        private String userHeadImgUrl;
        private String userId;
        private String userName;
        private List<String> imageUrls;

        public boolean isActive() {
            return active;
        }

        public boolean isBelongMe() {
            return belongMe;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        public String getId() {
            return id;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public boolean isLiked() {
            return liked;
        }

        public long getReleaseTime() {
            return releaseTime;
        }

        public String getTravelNote() {
            return travelNote;
        }

        public String getUserHeadImgUrl() {
            return userHeadImgUrl;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setBelongMe(boolean belongMe) {
            this.belongMe = belongMe;
        }

        public void setCommentsCount(String commentsCount) {
            this.commentsCount = commentsCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLikeCount(String likeCount) {
            // Receives the recomputed, zero-clamped count from the fragment.
            this.likeCount = likeCount;
        }

        /**
         * In the shown code, set only by the fragment after a successful like request, before the
         * adapter is told to redraw the row.
         */
        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setReleaseTime(long releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setTravelNote(String travelNote) {
            this.travelNote = travelNote;
        }

        public void setUserHeadImgUrl(String userHeadImgUrl) {
            this.userHeadImgUrl = userHeadImgUrl;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }
    }
}
