/*
 * Receives BaseModel responses from an RxJava stream and hands the data to success or an
 * HttpThrowable to failed, while binding the subscription to an Android Lifecycle. onSubscribe
 * keeps the Disposable so onComplete or an ON_DESTROY event can dispose it and unregister.
 */
package com.eldalix.base.network.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.eldalix.base.network.model.BaseModel;
import com.eldalix.base.network.throwable.HttpThrowable;
import com.eldalix.base.network.throwable.ThrowableHandler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class HttpObserver<T> implements Observer<BaseModel<T>>, LifecycleObserver {

    private Lifecycle lifecycle;
    private Disposable disposable;

    /**
     * A null lifecycle skips registration, so destroy() never runs and only onComplete disposes.
     */
    public HttpObserver(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null) {
            disposable.dispose();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
    }

    @Override
    public void onNext(BaseModel<T> model) {
        // Code 200 with null data still goes to failed, carrying code 200 and the message.
        if (model.getCode() == 200 && model.getData() != null) {
            success(model.getData());
        } else {
            failed(new HttpThrowable(model.getCode(), model.getMsg(), new Throwable()));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof Exception) {
            //访问获得对应的Exception
            failed(ThrowableHandler.handleThrowable(e));
        } else {
            //将Throwable 和 未知错误的status code返回
            failed(new HttpThrowable(1000, "未知错误", e));
        }
        // An error ends the stream without onComplete, so unregistering must happen here too.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    protected abstract void success(T model);

    protected abstract void failed(HttpThrowable e);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroy() {
        // Disposing keeps callbacks from reaching a destroyed owner; clearing lifecycle drops the
        // reference.
        if (disposable != null) {
            disposable.dispose();
            lifecycle.removeObserver(this);
            lifecycle =null;
        }
    }

}
