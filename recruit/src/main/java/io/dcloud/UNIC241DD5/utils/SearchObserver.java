/*
 * Search-result observer that passes only non-empty lists to success and disposes its subscription
 * when the lifecycle reaches ON_DESTROY. Errors and completion trigger no callback.
 */
package io.dcloud.UNIC241DD5.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public abstract class SearchObserver<T> implements Observer<List<T>>, LifecycleObserver {
    private Lifecycle lifecycle;
    private Disposable disposable;


    /**
     * A null lifecycle is accepted, but then nothing disposes the subscription.
     */
    public SearchObserver(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(List<T> list) {
        // An empty list is dropped, so success never receives zero items.
        if (!list.isEmpty()) {
            success(list);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Disposes and unregisters only when a subscription was received.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroy() {
        if (disposable != null) {
            disposable.dispose();
            lifecycle.removeObserver(this);
        }
    }

    protected abstract void success(List<T> model);
}
