package com.elbenex.content.ui.mine.manage.course;

/**
 * A status value and its name, for the status filter.
 */
public class StatusBean {
    private String key;
    private String value;

    public StatusBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
