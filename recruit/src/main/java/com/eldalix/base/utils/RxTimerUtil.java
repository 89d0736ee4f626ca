/*
 * Runs callbacks on the main thread after a wait on RxJava's computation scheduler. timer fires
 * once and its subscription is not kept. interval stores its subscription in one static slot, so
 * at most one poll runs at a time and cancel stops it.
 */
package com.eldalix.base.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 主线程上的延时与轮询：timer 到时执行一次，interval 每隔一段时间执行直到 cancel
 */
public class RxTimerUtil {

    private static Disposable intervalDisposable;

    public interface IRxNext {
        void doNext(long number);
    }

    /**
     * milliseconds 毫秒后执行一次
     */
    public static void timer(long milliseconds, IRxNext next) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    /**
     * 每隔 milliseconds 毫秒执行一次，新的轮询会取代上一个
     */
    public static void interval(long milliseconds, IRxNext next) {
        // The previous poll is disposed first, so the single slot never loses track of a
        // subscription that is still running.
        cancel();
        // The first tick comes after one full period rather than at once, and number counts ticks
        // from 0.
        intervalDisposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    /**
     * 停止轮询
     */
    public static void cancel() {
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
        // Clearing the slot after dispose makes repeated cancel calls do nothing.
        intervalDisposable = null;
    }
}
