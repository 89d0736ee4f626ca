/*
 * Holds one page of community albums, parsed from the data field of the JSON response that
 * MineCommunityPresenter requests. MineCommunityActivity reads total, totalPage and result from it
 * to update the header count, stop paging and append rows. Each ResultBean is one album, read by
 * CommunityAdapter for display and for click callbacks.
 */
package com.elbenex.content.ui.mine.community;

import java.util.List;

public class CommunityBean {

    /**
     * These hold the values parsed from the response; the presenter's request asks for pages of
     * 20, starting at page 1.
     */
    private int pageSize;
    private int pageStart;
    /**
     * The activity shows total in its header, converting it with String.valueOf.
     */
    private int total;
    /**
     * This value ends paging: once the activity's page is at or above it, load-more is switched
     * off. For example, if totalPage is 3, the response for page 3 sets no-more-data. A value of 0
     * does the same on page 1.
     */
    private int totalPage;
    /**
     * This list may be null or empty; the activity checks for both before appending.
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
     * One album in a page. The adapter reads its cover, name and picture count for display, and
     * its id, pageView and chatGroupId for click callbacks.
     */
    public static class ResultBean {

        private long createTime;
        private String uploadUserId;
        private String uploadUserHeadImg;
        private String uploadUserName;
        private String chatGroupPhotoAlbumImgs;
        /**
         * The adapter passes this to GlideLoadUtils as the cover image source.
         */
        private String albumCover;
        private String albumName;
        private String albumImgs;
        /**
         * This count is kept as a string and shown in the row exactly as received.
         */
        private String totalImgNum;
        private String remark;
        /**
         * This value is only passed through to CommunityDetailActivity when the card is clicked.
         */
        private String pageView;
        /**
         * This value is passed, together with id, to CommunityUploadPhotoActivity.
         */
        private String chatGroupId;
        /**
         * This id goes to both the detail screen and the upload screen.
         */
        private String id;
        private String photoAlbumImgIds;
        private boolean download;

        public long getCreateTime() {
            return createTime;
        }

        public String getUploadUserId() {
            return uploadUserId;
        }

        public String getUploadUserHeadImg() {
            return uploadUserHeadImg;
        }

        public String getUploadUserName() {
            return uploadUserName;
        }

        public String getChatGroupPhotoAlbumImgs() {
            return chatGroupPhotoAlbumImgs;
        }

        public String getAlbumCover() {
            return albumCover;
        }

        public String getAlbumName() {
            return albumName;
        }

        public String getTotalImgNum() {
            return totalImgNum;
        }

        public String getRemark() {
            return remark;
        }

        public String getPageView() {
            return pageView;
        }

        public String getChatGroupId() {
            return chatGroupId;
        }

        public String getId() {
            return id;
        }

        public String getPhotoAlbumImgIds() {
            return photoAlbumImgIds;
        }

        public boolean isDownload() {
            return download;
        }

        public String getAlbumImgs() {
            return albumImgs;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUploadUserId(String uploadUserId) {
            this.uploadUserId = uploadUserId;
        }

        public void setUploadUserHeadImg(String uploadUserHeadImg) {
            this.uploadUserHeadImg = uploadUserHeadImg;
        }

        public void setUploadUserName(String uploadUserName) {
            this.uploadUserName = uploadUserName;
        }

        public void setChatGroupPhotoAlbumImgs(String chatGroupPhotoAlbumImgs) {
            this.chatGroupPhotoAlbumImgs = chatGroupPhotoAlbumImgs;
        }

        public void setAlbumCover(String albumCover) {
            this.albumCover = albumCover;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public void setTotalImgNum(String totalImgNum) {
            this.totalImgNum = totalImgNum;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setPageView(String pageView) {
            this.pageView = pageView;
        }

        public void setChatGroupId(String chatGroupId) {
            this.chatGroupId = chatGroupId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhotoAlbumImgIds(String photoAlbumImgIds) {
            this.photoAlbumImgIds = photoAlbumImgIds;
        }

        public void setDownload(boolean download) {
            this.download = download;
        }

        public void setAlbumImgs(String albumImgs) {
            this.albumImgs = albumImgs;
        }
    }
}
