/*
 * Holds one page of the talent list as returned for display: paging counters plus a list of
 * entries, each a ResultBean with profile fields. TalentLibraryAdapter reads headImgUrl, realName,
 * identityRoleName and des to fill a row, and passes id to its click listener. Every field is a
 * plain getter and setter pair with no checks, so ints default to 0 and the strings and list stay
 * null until set.
 */
package com.elbenex.content.ui.home.talent.bean;

import java.util.List;

//人才库列表bean
public class TalentBean {

    private int pageSize;
    private int totalPage;
    private int total;
    private int pageStart;
    /**
     * May be null when never set; getResult() returns the list itself, so callers adding it to an
     * adapter share no copy.
     */
    private List<ResultBean> result;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageStart() {
        return pageStart;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    /**
     * Returns the stored list, or null, without wrapping it.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One talent entry; the adapter reads only some of its fields.
     */
    public static class ResultBean {

        private String des;
        private String headImgUrl;
        private String identityRoleId;
        private String identityRoleName;
        private String nickName;
        private String realName;
        private String userId;
        /**
         * Entry id handed to TalentLibraryAdapter's click listener; kept separate from userId.
         */
        private String id;
        /**
         * Stays 0 unless set.
         */
        private int version;

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getIdentityRoleId() {
            return identityRoleId;
        }

        public void setIdentityRoleId(String identityRoleId) {
            this.identityRoleId = identityRoleId;
        }

        public String getIdentityRoleName() {
            return identityRoleName;
        }

        public void setIdentityRoleName(String identityRoleName) {
            this.identityRoleName = identityRoleName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
