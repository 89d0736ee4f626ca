/*
 * Holds one filter group of the task hall, as read from data: its name, the key it is sent under,
 * and its choices with a checked flag. getChildrenToSimpleList turns the choices into rows for a
 * simple list.
 */
package com.elbenex.content.ui.home.task.hall.tab.bean;

import com.elbenex.content.utils.dialog.list.SimpleListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A filter group of the task hall (主题, 模式, 状态, 排序): the request key and its choices.
 */
public class TaskHallTabFilterBean {
    private String name;
    private String key;
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * The choices as list rows: id = value, name = name.
     */
    public Collection<SimpleListBean> getChildrenToSimpleList() {
        // A new list is built on each call, so changing it leaves the children untouched. Null
        // children give an empty list.
        List<SimpleListBean> list = new ArrayList<>();
        if (children != null) {
            for (ChildrenBean child : children) {
                list.add(new SimpleListBean(child.getValue(), child.getName()));
            }
        }
        return list;
    }

    /**
     * One choice of the group: the label shown, the value sent, and whether it is selected.
     */
    public static class ChildrenBean {
        private String name;
        private String value;
        private boolean checked;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
