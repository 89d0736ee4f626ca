/*
 * Carries one value, the address string of an uploaded file, which is readable after
 * setUploadResultUrl and null before.
 */
package io.dcloud.UNIC241DD5.model;

/**
 * 上传结果
 */
public class UploadModel {

    private String uploadResultUrl;

    public String getUploadResultUrl() {
        return uploadResultUrl;
    }

    public void setUploadResultUrl(String uploadResultUrl) {
        this.uploadResultUrl = uploadResultUrl;
    }

}
