package io.dcloud.UNIC241DD5.base.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型列表的一项：type 决定行的样式，data 为该行的数据
 */
public class BaseMultipleEntity<T> implements MultiItemEntity {

    private int type;
    private T data;

    public BaseMultipleEntity() {
    }

    public BaseMultipleEntity(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 同一列表里各行的数据类型不同（如标题行放 MenuSetting），所以接收任意数据
     */
    @SuppressWarnings("unchecked")
    public void setData(Object data) {
        this.data = (T) data;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
