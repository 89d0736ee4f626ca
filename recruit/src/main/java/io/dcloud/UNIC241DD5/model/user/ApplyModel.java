/*
 * Holds one option that is used for either an identity role or an education level. Roles use the
 * id and roleName, education uses an int code and its name, and both use the check flag.
 */
package io.dcloud.UNIC241DD5.model.user;

/**
 * 身份、学历选项
 */
public class ApplyModel {

    private String id;
    private String roleName;
    /**
     * This is a primitive int, so it reads as 0 when unset.
     */
    private int educationalBackground;
    private String educationalBackgroundName;
    /**
     * Starts false with the empty constructor.
     */
    private boolean check;

    public ApplyModel() {
    }

    /**
     * Fills only id, roleName and check, so educationalBackground stays 0 and its name stays null.
     */
    public ApplyModel(String id, String roleName, boolean check) {
        this.id = id;
        this.roleName = roleName;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getEducationalBackground() {
        return educationalBackground;
    }

    public void setEducationalBackground(int educationalBackground) {
        this.educationalBackground = educationalBackground;
    }

    public String getEducationalBackgroundName() {
        return educationalBackgroundName;
    }

    public void setEducationalBackgroundName(String educationalBackgroundName) {
        this.educationalBackgroundName = educationalBackgroundName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
