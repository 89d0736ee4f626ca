/*
 * Holds one page of album-image search results: paging counts plus the list of image items. Each
 * ResultBean carries the image's id, url, remark and uploader details, together with imageRatio.
 * imageRatio stays 0 until the adapter measures the loaded bitmap and the screen stores the value,
 * after which later binds size the cell from it.
 */
package com.elbenex.content.ui.mine.community.detail;

import java.util.List;

public class CommunityDetailBean {

    private int             pageStart;
    private int             total;
    private int             pageSize;
    /**
     * Compared with the current page number to decide when load-more stops.
     */
    private int             totalPage;
    /**
     * May be null or empty; the screen checks both before appending.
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
     * One image in the album, shown as one grid cell.
     */
    public static class ResultBean {

        /**
         * Passed to the preview screen together with imgUrl, remark and position.
         */
        private String  id;
        private String  chatGroupId;
        private long    createTime;
        private String  uploadUserId;
        private String  imgUrl;
        private String  uploadUserName;
        private String  chatGroupPhotoAlbumId;
        /**
         * Shown under the image, or replaced by placeholder text when empty. The preview screen's
         * result can overwrite it.
         */
        private String  remark;

        /**
         * 0 means not measured yet. A nonzero value is applied to the image view before the bitmap
         * loads.
         */
        private float imageRatio = 0;

        public String getChatGroupId() {
            return chatGroupId;
        }

        public String getChatGroupPhotoAlbumId() {
            return chatGroupPhotoAlbumId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public float getImageRatio() {
            return imageRatio;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRemark() {
            return remark;
        }

        public String getUploadUserId() {
            return uploadUserId;
        }

        public String getUploadUserName() {
            return uploadUserName;
        }

        public void setChatGroupId(String chatGroupId) {
            this.chatGroupId = chatGroupId;
        }

        public void setChatGroupPhotoAlbumId(String chatGroupPhotoAlbumId) {
            this.chatGroupPhotoAlbumId = chatGroupPhotoAlbumId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageRatio(float imageRatio) {
            this.imageRatio = imageRatio;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUploadUserId(String uploadUserId) {
            this.uploadUserId = uploadUserId;
        }

        public void setUploadUserName(String uploadUserName) {
            this.uploadUserName = uploadUserName;
        }
    }
}
