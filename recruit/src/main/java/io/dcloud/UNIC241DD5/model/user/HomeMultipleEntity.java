/*
 * Seven distinct item-type codes, 1 through 7, for tagging home-screen list entries; beyond these
 * constants nothing is added to BaseMultipleEntity.
 */
package io.dcloud.UNIC241DD5.model.user;

import io.dcloud.UNIC241DD5.base.model.BaseMultipleEntity;

/**
 * No constructor is declared, so only the implicit no-argument one exists.
 */
public class HomeMultipleEntity<T> extends BaseMultipleEntity<T> {

    /**
     * 首页-教育大模块
     */
    public static final int TYPE_EDUCATION = 1;

    /**
     * 首页-知识v模块
     */
    public static final int TYPE_TAKE = 2;
    /**
     * 首页-课程集锦
     */
    public static final int TYPE_COLLECTION = 3;
    /**
     * 首页-案例集锦
     */
    public static final int TYPE_CASE = 4;
    /**
     * 首页-标题
     */
    public static final int TYPE_TITLE = 5;
    /**
     * 首页-导航
     */
    public static final int TYPE_NAV = 6;
    /**
     * 课程制作首页list
     */
    public static final int TYPE_COURSE_MAKER = 7;
}
