/*
 * Gives the image picker library a Glide-backed ImageEngine, shared as one lazily created
 * instance. Each load method starts a Glide request from the given context into the target
 * ImageView. Folder covers and grid cells are decoded at fixed sizes and centre-cropped.
 */
package io.dcloud.UNIC241DD5.configs;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择器用 Glide 加载图片
 */
public class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

    /**
     * Holder idiom: the JVM initialises LazyHolder on the first call, so the instance is built
     * once and thread-safely without locking.
     */
    public static GlideEngine createGlideEngine() {
        return LazyHolder.INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The long-image view is ignored and the picture goes into the plain ImageView. Glide
        // loads asynchronously, so onHideLoading runs right after the request is queued, not when
        // the image arrives.
        Glide.with(context).load(url).into(imageView);
        if (callback != null) callback.onHideLoading();
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a single frame, so animated images show as still pictures in folder
        // covers; 180x180 pixels are requested.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Unlike folder covers there is no asBitmap, so GIFs in grid cells are decoded by Glide as
        // animated drawables.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    private static final class LazyHolder {
        private static final GlideEngine INSTANCE = new GlideEngine();
    }
}
