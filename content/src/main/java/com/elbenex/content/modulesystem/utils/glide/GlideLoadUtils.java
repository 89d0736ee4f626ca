/*
 * Loads images into views through Glide, in three forms: as they come, circle-cropped, or resized
 * to a given size and center-cropped. Each call first checks the context, and it returns without
 * loading when the context is null or is an activity that is finishing or destroyed.
 */
package com.elbenex.content.modulesystem.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide; nothing is loaded for a screen that is already closing.
 */
public class GlideLoadUtils {
    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    /**
     * True for a null context and for an activity past its use. Other contexts, such as an
     * application context, always pass.
     */
    private boolean gone(Context context) {
        return context == null || (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()));
    }

    public void glideLoad(Context context, String url, ImageView imageView) {
        if (gone(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public void glideLoadAvatar(Context context, String url, ImageView imageView) {
        if (gone(context)) {
            return;
        }
        // The circle crop is applied by Glide to the loaded image before it is set on the view.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public void glideLoadWithScale(Context context, String url, ImageView imageView, int width, int height) {
        if (gone(context)) {
            return;
        }
        // The image is decoded at width × height pixels and center-cropped to fill that size,
        // whatever the view's own size.
        Glide.with(context).load(url).apply(new RequestOptions().override(width, height).centerCrop()).into(imageView);
    }
}
