/*
 * Holds one page of follow records, as handed to the activity's showContent, with the paging
 * counts beside the list. ResultBean describes one follow between two accounts: the plain fields
 * belong to one side and the to-prefixed fields to the other. The activity reads totalPage and
 * result to decide paging and whether to show the empty view. The adapter chooses which side's
 * fields to show.
 */
package com.elbenex.content.ui.mine.info.attention;

import java.util.List;

public class MineAttentionBean {

    private int pageSize;
    private int pageStart;
    private int total;
    /**
     * Compared against the activity's page number; once page is at least this value, no more pages
     * are requested.
     */
    private int totalPage;
    /**
     * May be null or empty; the activity treats both as a page with no rows.
     */
    private List<ResultBean> result;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageStart() {
        return pageStart;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Getters and setters only; values are stored as given, with no checks.
     */
    public static class ResultBean {

        private String avatarUrl;
        private long focusOnTime;
        /**
         * The adapter handles 1 (not followed) and 3 (mutual), and sends a follow request only for
         * 1.
         */
        private int focusType;
        /**
         * Shown as-is on the button in "my follows" mode.
         */
        private String focusTypeName;
        private String id;
        private String identityRoleName;
        private String toAvatarUrl;
        private String toIdentityRoleName;
        /**
         * Sent with an unfollow request in "my follows" mode.
         */
        private String toUserId;
        private String toUserName;
        private String toUserProvideId;
        /**
         * Sent with follow and unfollow taps outside "my follows" mode.
         */
        private String userId;
        private String userName;
        /**
         * When this is empty or null and focusType is 1, the adapter hides the follow button.
         */
        private String userProvideId;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public long getFocusOnTime() {
            return focusOnTime;
        }

        public int getFocusType() {
            return focusType;
        }

        public String getFocusTypeName() {
            return focusTypeName;
        }

        public String getId() {
            return id;
        }

        public String getIdentityRoleName() {
            return identityRoleName;
        }

        public String getToAvatarUrl() {
            return toAvatarUrl;
        }

        public String getToIdentityRoleName() {
            return toIdentityRoleName;
        }

        public String getToUserId() {
            return toUserId;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getToUserProvideId() {
            return toUserProvideId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserProvideId() {
            return userProvideId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setFocusOnTime(long focusOnTime) {
            this.focusOnTime = focusOnTime;
        }

        /**
         * Accepts any int; values other than 1 and 3 leave the adapter's button as it was.
         */
        public void setFocusType(int focusType) {
            this.focusType = focusType;
        }

        public void setFocusTypeName(String focusTypeName) {
            this.focusTypeName = focusTypeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentityRoleName(String identityRoleName) {
            this.identityRoleName = identityRoleName;
        }

        public void setToAvatarUrl(String toAvatarUrl) {
            this.toAvatarUrl = toAvatarUrl;
        }

        public void setToIdentityRoleName(String toIdentityRoleName) {
            this.toIdentityRoleName = toIdentityRoleName;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public void setToUserProvideId(String toUserProvideId) {
            this.toUserProvideId = toUserProvideId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserProvideId(String userProvideId) {
            this.userProvideId = userProvideId;
        }
    }
}
