package com.elbenex.content.common.bean;

/**
 * A demand (task) type. param1 is its filter spec as JSON ([{name, key, children[{name, value}]}]),
 * param2 its task statuses as JSON ([{key, value}]).
 */
public class ReleaseDemandTypeDropDownBean {
    private String id;
    private String typeName;
    private String param1;
    private String param2;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }
}
