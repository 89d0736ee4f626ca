/*
 * Item-type codes for search result entries, with constructors that forward to BaseMultipleEntity.
 */
package io.dcloud.UNIC241DD5.model.user;

import io.dcloud.UNIC241DD5.base.model.BaseMultipleEntity;

public class SearchMultipleEntity<T> extends BaseMultipleEntity<T> {

    /**
     * 首页搜索-课程列表
     */
    public static final int TYPE_CURSE = 1;
    /**
     * 首页搜索-任务列表
     */
    public static final int TYPE_TASK = 0;

    public static final int TYPE_COLL = 2;

    public static final int TYPE_NOTE = 2;


    public SearchMultipleEntity() {
    }

    /**
     * Hands the item type and payload to the superclass unchanged; any int is accepted, not only
     * the constants declared here.
     */
    public SearchMultipleEntity(int itemType, T data) {
        super(itemType, data);
    }
}
