/*
 * attachView and detachView bracket the screen's life, while addDisposable collects the screen's
 * requests so detachDisposable can cancel them together.
 */
package com.elbenex.content.modulesystem.mvp;

import com.elbenex.content.modulesystem.utils.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view, the screen's running requests (disposed with the screen) and the
 * loading dialog.
 */
public class BaseMvpPresenter<V> {
    private V view;
    private CompositeDisposable disposables;
    protected LoadingDialog dialogHelper = new LoadingDialog();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        // Also closes the loading dialog, so it is not left showing once the screen is gone.
        dialogHelper.dismissDialog();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so after
        // detachDisposable a new one is made and the presenter can still run requests.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void detachDisposable() {
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
