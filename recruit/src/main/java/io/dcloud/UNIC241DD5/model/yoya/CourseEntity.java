/*
 * Holds one course as shown in a list: id, title, cover image and author name and avatar. It has
 * read-only getters and no setters.
 */
package io.dcloud.UNIC241DD5.model.yoya;

/**
 * 优选课（yoya/listPage、首页 coursewareList）
 */
public class CourseEntity {

    private String id;
    private String title;
    private String coverImg;
    private String authorHeaderImgUrl;
    private String authorName;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getAuthorHeaderImgUrl() {
        return authorHeaderImgUrl;
    }

    public String getAuthorName() {
        return authorName;
    }
}
