/*
 * Measures and empties the app's internal and external cache folders; the size is summed
 * recursively over all files and shown in kB, MB or GB. A null or missing folder counts as empty.
 */
package com.elbenex.content.modulesystem.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders.
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; folderSize and
        // deleteContents both accept null.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Each child is emptied first because File.delete removes a folder only when it is
            // empty; the cache folders themselves are kept, and a failed delete is ignored.
            child.delete();
        }
    }

    static String formatSize(long bytes) {
        // Units are 1024-based and half-up rounded: 1536 bytes is 1.5 kB, shown as 2kB; 5,242,880
        // bytes gives 5.00MB.
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.0fkB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.2fMB", mb);
        }
        return String.format(Locale.CHINA, "%.2fGB", mb / 1024);
    }
}
