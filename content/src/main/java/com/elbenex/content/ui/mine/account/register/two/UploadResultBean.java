/*
 * Holds one uploaded file's id and URL; the avatar upload response is parsed into a list of these.
 */
package com.elbenex.content.ui.mine.account.register.two;

public class UploadResultBean {

    private String fileId;
    private String uploadResultUrl;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUploadResultUrl() {
        return uploadResultUrl;
    }

    public void setUploadResultUrl(String uploadResultUrl) {
        this.uploadResultUrl = uploadResultUrl;
    }
}
