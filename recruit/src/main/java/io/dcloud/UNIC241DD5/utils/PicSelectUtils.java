/*
 * Opens the PictureSelector gallery for images only, in WeChat style with Glide loading, no camera
 * entry and compression on, and hands the picks to the caller's callback.
 */
package io.dcloud.UNIC241DD5.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.dcloud.UNIC241DD5.configs.GlideEngine;

public class PicSelectUtils {

    /**
     * Picks one image and crops it square: 1:1 aspect, 300 by 300 crop size, rotation off.
     */
    public static void selectPic(AppCompatActivity appCompatActivity, OnResultCallbackListener<LocalMedia> callBack) {
        PictureSelector.create(appCompatActivity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .isCompress(true)
                .isCamera(false)
                .isEnableCrop(true)
                .rotateEnabled(false)
                .cropImageWideHigh(300, 300)
                .withAspectRatio(1, 1)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(callBack);
    }

    /**
     * Picks from 1 up to maxNum images without cropping; maxNum 9, for example, allows nine.
     */
    public static void selectPicList(AppCompatActivity appCompatActivity, int maxNum, OnResultCallbackListener<LocalMedia> callBack) {
        PictureSelector.create(appCompatActivity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isCamera(false)
                .minSelectNum(1)
                .maxSelectNum(maxNum)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(callBack);
    }
}
