package pers.nchz.thatmvp.presenter;

import androidx.lifecycle.Lifecycle;

import pers.nchz.thatmvp.view.IThatBaseView;
import pers.nchz.thatmvp.view.ThatBaseView;

/**
 * Stand-in for the ThatMVP library: base presenter. It holds the lifecycle of its host and finds
 * the views of the same host (its own view, the host's root view and their sub views) by type.
 */
public class ThatBasePresenter {

    protected Lifecycle lifecycle;
    private ThatBaseView<?> view;

    public void attachView(ThatBaseView<?> view, Lifecycle lifecycle) {
        this.view = view;
        this.lifecycle = lifecycle;
    }

    /** The view of this presenter's host that is (or answers for) cls; null when there is none. */
    public <T extends IThatBaseView> T getView(Class<T> cls) {
        return view == null ? null : view.findView(cls);
    }

    /** Drops the view when it is detached, so no result reaches a gone view. */
    public void cleanView() {
        view = null;
    }
}
