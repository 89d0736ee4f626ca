/*
 * Holds a course's detail data: title, content, video URL, author, creation time, play count,
 * level name and a list of categories. It has getters only, so its fields cannot be set through
 * its own methods.
 */
package io.dcloud.UNIC241DD5.model.yoya;

import java.util.List;

/**
 * 优选课详情（yoya/getDetailById）
 */
public class CourseDetailsEntity {

    private String id;
    private String title;
    private String content;
    private String videoUrl;
    private String authorHeaderImgUrl;
    private String authorName;
    private long createTime;
    /**
     * A boxed Integer, so the play count may be null and must be checked before it is unboxed.
     */
    private Integer playCount;
    private String levelName;
    /**
     * May be null when absent. The getter returns the list itself, not a copy.
     */
    private List<CategoryEntity> categoryEntityVOList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAuthorHeaderImgUrl() {
        return authorHeaderImgUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Integer getPlayCount() {
        return playCount;
    }

    public String getLevelName() {
        return levelName;
    }

    public List<CategoryEntity> getCategoryEntityVOList() {
        return categoryEntityVOList;
    }

    /**
     * 分类
     */
    public static class CategoryEntity {
        private String name;

        public String getName() {
            return name;
        }
    }
}
