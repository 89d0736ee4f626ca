package com.elbenex.content.modulesystem.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures before upload.
 */
public class BitmapOptionsUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * Writes a JPEG of at most 1280 px a side next to the temp files and gives its path; the
     * original path when it cannot be read or written.
     */
    public static String compressImage(String path) {
        Bitmap bitmap = BitmapDecodeUtils.decodeBitmapFromFile(path, MAX_SIDE, MAX_SIDE);
        if (bitmap == null) {
            return path;
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max > MAX_SIDE) {
            float scale = MAX_SIDE / (float) max;
            bitmap = zoomImage(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
        }
        try {
            File out = File.createTempFile("compress_", ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }

    public static Bitmap zoomImage(Bitmap bitmap, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth / (float) bitmap.getWidth(), newHeight / (float) bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
