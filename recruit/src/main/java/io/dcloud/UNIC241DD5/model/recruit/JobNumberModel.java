/*
 * Holds four applicant counts for a posted job, one for each sign-up state numbered 0 to 3, each
 * with a plain getter and setter.
 */
package io.dcloud.UNIC241DD5.model.recruit;

/**
 * 我发布的职位各报名状态人数
 */
public class JobNumberModel {

    /**
     * Primitive ints default to 0, so a state missing from the data cannot be told apart from a
     * real count of zero.
     */
    private int signUpState0Number;
    private int signUpState1Number;
    private int signUpState2Number;
    private int signUpState3Number;

    public int getSignUpState0Number() {
        return signUpState0Number;
    }

    public void setSignUpState0Number(int signUpState0Number) {
        this.signUpState0Number = signUpState0Number;
    }

    public int getSignUpState1Number() {
        return signUpState1Number;
    }

    public void setSignUpState1Number(int signUpState1Number) {
        this.signUpState1Number = signUpState1Number;
    }

    public int getSignUpState2Number() {
        return signUpState2Number;
    }

    public void setSignUpState2Number(int signUpState2Number) {
        this.signUpState2Number = signUpState2Number;
    }

    public int getSignUpState3Number() {
        return signUpState3Number;
    }

    public void setSignUpState3Number(int signUpState3Number) {
        this.signUpState3Number = signUpState3Number;
    }

}
