/*
 * Holds one identity role of the talent filter: its id, the name shown, and whether it is
 * selected.
 */
package com.elbenex.content.ui.home.talent.bean;

/**
 * A title (identity role) of the talent filter.
 */
public class TalentRoleBean {
    private String id;
    private String roleName;
    private boolean checked;

    public TalentRoleBean(String id, String roleName, boolean checked) {
        this.id = id;
        this.roleName = roleName;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only the selection can change after construction; the id and name are fixed.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
