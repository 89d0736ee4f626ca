/*
 * Decodes an image file at a reduced size that still covers the requested width and height. It
 * first reads only the bounds, then decodes with a power-of-two sample size.
 */
package com.elbenex.content.modulesystem.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads a picture file at about the size it is shown.
 */
public class BitmapDecodeUtils {

    public static Bitmap decodeBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while halving once more still leaves both sides at least the
        // requested size. For a 4000×3000 file asked for 1280×1280: 2000×1500 fits, so the sample
        // is 2; 1000×750 does not, so the result is 2000×1500.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
