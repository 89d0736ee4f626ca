/*
 * Holds the single key string returned for an SMS send; it is null until set.
 */
package io.dcloud.UNIC241DD5.model;

/**
 * 短信验证码发送结果，key 为验证码
 */
public class SmsModel {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
