/*
 * Holds the integer codes that mark the purpose of an SMS request, from registration and password
 * reset to pay-password reset and binding. The codes run 1 to 10 with no repeats, so each purpose
 * maps to exactly one value.
 */
package io.dcloud.UNIC241DD5.configs;

public class SmsConfigs {
    /**
     * 注册
     */
    public static final int SMS_REGISTER = 1;
    /**
     * 重置密码
     */
    public static final int SMS_RESET_PASSWORD = 2;
    /**
     * 用户登录
     */
    public static final int SMS_LOGIN = 3;
    /**
     * 通过手机号登录
     */
    public static final int SMS_RECRUIT = 4;
    /**
     * 平台个人用户
     */
    public static final int SMS_USER = 5;
    public static final int SMS_CHANGE = 6;

    /**
     * 求职者、企业、渠道商 联系众创开店
     */
    public static final int SMS_POST_JOB = 7;
    /**
     * 求职者修改我的简历中的 联系方式
     */
    public static final int SMS_UPDATE_RESUME = 8;

    /**
     * 重置支付密码
     */
    public static final int SMS_RESET_PAY = 9;

    /**
     * 扩展 绑定未绑定ID
     */
    public static final int SMS_OTHER_BIND = 10;
}
