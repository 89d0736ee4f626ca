/*
 * Holds one carousel entry: an id, a title, an image address, a jumpType code, and both an objId
 * and a link. One banner can therefore point either at an in-app object or at an address.
 */
package io.dcloud.UNIC241DD5.model.user;

/**
 * 轮播图：跳转类型 0-旧版APP链接 1-学校 2-课程 3-院系培训 4-H5外链 5-求职
 */
public class BannerModel {

    private String id;
    private String title;
    private String imageUrl;
    /**
     * This is a primitive int, so an unset jumpType reads as 0, the first code listed above, and a
     * missing value is routed like that type.
     */
    private int jumpType;
    private String objId;
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
