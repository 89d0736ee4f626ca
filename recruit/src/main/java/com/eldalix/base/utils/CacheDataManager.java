/*
 * Measures and empties the app's internal and external cache directories on the io scheduler, then
 * delivers a formatted size string on the main thread. cleanAll deletes the contents and then
 * measures again, so its callback reports whatever is left behind.
 */
package com.eldalix.base.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 缓存目录（内部与外部 cache）的大小与清理，结果在主线程回调
 */
public class CacheDataManager {

    public interface CacheCallback {
        void onResult(String size);
    }

    public static void getSize(Context context, CacheCallback callback) {
        // getExternalCacheDir can return null when external storage is unavailable; size counts
        // null as 0.
        Observable.fromCallable(() -> format(size(context.getCacheDir()) + size(context.getExternalCacheDir())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult);
    }

    public static void cleanAll(Context context, CacheCallback callback) {
        Observable.fromCallable(() -> {
                    delete(context.getCacheDir());
                    delete(context.getExternalCacheDir());
                    return format(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult);
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error or a missing permission, and that directory then
        // counts as 0.
        if (children != null) for (File child : children) total += size(child);
        return total;
    }

    /**
     * Empties dir recursively but leaves dir itself in place. Children are deleted depth-first, so
     * each directory is already empty when its own delete runs, and a failed delete is ignored.
     */
    private static void delete(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) delete(child);
            child.delete();
        }
    }

    private static String format(long bytes) {
        // Units step by 1024: 512 gives "512B", 1536 gives "1.50KB", and 3,145,728 gives "3.00MB".
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.CHINA, "%.2fKB", bytes / 1024f);
        return String.format(Locale.CHINA, "%.2fMB", bytes / 1024f / 1024f);
    }
}
