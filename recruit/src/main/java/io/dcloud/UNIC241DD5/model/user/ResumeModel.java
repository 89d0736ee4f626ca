/*
 * Holds a person's profile data for certification: real name, gender, certificate number, role
 * name, education text, and two ints, status and state. Each field has a plain getter and setter,
 * and no logic of its own.
 */
package io.dcloud.UNIC241DD5.model.user;

/**
 * 达人认证资料
 */
public class ResumeModel {

    private String id;
    private String realName;
    /**
     * An int code, so an unset gender reads 0. No mapping to values is defined here.
     */
    private int gender;
    private String certificateNumber;
    private String roleName;
    private String educationBackgroundText;
    /**
     * status and state are two separate ints that the class never ties together. Setting one
     * leaves the other unchanged, and both read 0 until set.
     */
    private int status;
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getEducationBackgroundText() {
        return educationBackgroundText;
    }

    public void setEducationBackgroundText(String educationBackgroundText) {
        this.educationBackgroundText = educationBackgroundText;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
