package com.elbenex.content.common.bean;

import android.graphics.Bitmap;

/**
 * A picture of an upload form: either one already on the server (edit) or one picked on the
 * device, with its preview.
 */
public class UploadPictureBean {
    private String servicePath;
    private boolean edit;
    private String localPath;
    private Bitmap bmp;

    public UploadPictureBean(String servicePath, boolean edit) {
        this.servicePath = servicePath;
        this.edit = edit;
    }

    public UploadPictureBean(String localPath, Bitmap bmp) {
        this.localPath = localPath;
        this.bmp = bmp;
    }

    public boolean isEdit() {
        return edit;
    }

    public String getServicePath() {
        return servicePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public Bitmap getBmp() {
        return bmp;
    }
}
