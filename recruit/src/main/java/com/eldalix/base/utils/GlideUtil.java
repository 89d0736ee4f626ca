/*
 * Thin wrappers over Glide that load a URL or resource into an ImageView, or set it as any view's
 * background. Images can be centre-cropped with rounded corners or cropped to a circle. Corner
 * radii are given in dp and converted with DimenTransitionUtil.
 */
package com.eldalix.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载（Glide）：原图、圆角、圆形、作为背景
 */
public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, int res, ImageView imageView) {
        Glide.with(context).load(res).into(imageView);
    }

    /**
     * radius 为圆角大小（dp）
     */
    public static void loadRectImage(Context context, String url, ImageView imageView, float radius) {
        // CenterCrop runs first, so the corners are cut on the final cropped bitmap.
        // RoundedCorners requires a positive radius, so the pixel value is clamped to at least 1,
        // and a radius of 0 becomes 1px.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, DimenTransitionUtil.dp2px(context, radius))))
                .into(imageView);
    }

    /**
     * 只切指定的角（左上、右上、左下、右下），radius 为圆角大小（dp）
     */
    public static void loadRectImageCustom(Context context, String url, ImageView imageView,
                                           boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom, int radius) {
        float r = DimenTransitionUtil.dp2px(context, radius);
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new GranularRoundedCorners(leftTop ? r : 0, rightTop ? r : 0, rightBottom ? r : 0, leftBottom ? r : 0))
                .into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleCrop()).into(imageView);
    }

    public static void loadRoundImage(Context context, int res, ImageView imageView) {
        Glide.with(context).load(res).transform(new CircleCrop()).into(imageView);
    }

    /**
     * 图片作为 view 的背景
     */
    public static void loadBackground(Context context, String url, View view) {
        // A custom target is needed because into(ImageView) sets the image content, not the
        // background. The target sizes the load to the view's measured size.
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // Runs when the request is cleared or replaced. Dropping the loaded drawable here
                // keeps the view from drawing a bitmap that Glide may reuse.
                view.setBackground(placeholder);
            }

            // A failed load leaves the current background untouched.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }
        });
    }
}
