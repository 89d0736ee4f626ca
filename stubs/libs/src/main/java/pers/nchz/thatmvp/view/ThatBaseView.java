package pers.nchz.thatmvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pers.nchz.thatmvp.delegate.ThatBaseActivity;
import pers.nchz.thatmvp.presenter.ThatBasePresenter;

/**
 * Stand-in for the ThatMVP library: base of every MVP view. A host (ThatBaseActivity,
 * ThatBaseFragment or another view through addSubView) builds it with the presenter named by its
 * type argument P, calls onCreate (inflates getRootLayoutId()), initView(bundle), and lazyData(bundle)
 * when the host is first shown.
 */
public abstract class ThatBaseView<P extends ThatBasePresenter> implements IThatBaseView, LifecycleObserver {

    protected P presenter;
    protected AppCompatActivity mActivity;
    protected Context context;
    protected Fragment fragment;
    protected View rootView;
    protected ViewGroup rootViewGroup;
    /** set by views while one of their dialogs is showing */
    protected boolean isShowDialog;

    private ThatBaseView<?> parentView;
    private final List<ThatBaseView<?>> subViews = new ArrayList<>();
    private Lifecycle hostLifecycle;
    private Bundle data;
    private boolean lazyDone;
    private boolean needRefresh;

    public abstract int getRootLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public void lazyData(Bundle savedInstanceState) {
    }

    public void onCreate(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState, Fragment fragment) {
        this.fragment = fragment;
        this.data = savedInstanceState;
        rootView = inflater.inflate(getRootLayoutId(), parent, false);
        rootViewGroup = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
    }

    public void onDetach() {
        for (ThatBaseView<?> sub : new ArrayList<>(subViews)) {
            sub.onDetach();
        }
        if (presenter != null) presenter.cleanView();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** @return true when the view consumed the back press */
    public boolean onBackPressed() {
        return false;
    }

    /** The type other views and presenters look this view up by, when it is not its own class. */
    public Class<? extends IThatBaseView> getInterface() {
        return null;
    }

    @Override
    public void setViewRefresh(boolean refresh) {
        needRefresh = refresh;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        return (V) rootView.findViewById(id);
    }

    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            View v = rootView.findViewById(id);
            if (v != null) v.setOnClickListener(listener);
        }
    }

    public String getString(@StringRes int id) {
        return context.getString(id);
    }

    public View getRootView() {
        return rootView;
    }

    /** Adds a sub view as child index of this view's root. */
    public void addSubView(ThatBaseView<?> view, Bundle savedInstanceState, int index) {
        addSubView(view, savedInstanceState, index, rootViewGroup);
    }

    /** Adds a sub view as child index of the container with that id. */
    public void addSubView(ThatBaseView<?> view, Bundle savedInstanceState, int index, @IdRes int container) {
        addSubView(view, savedInstanceState, index, (ViewGroup) getView(container));
    }

    private void addSubView(ThatBaseView<?> view, Bundle savedInstanceState, int index, ViewGroup container) {
        view.parentView = this;
        subViews.add(view);
        view.attach(mActivity, newPresenter(view.getClass()), hostLifecycle);
        view.onCreate(LayoutInflater.from(mActivity), container, savedInstanceState, fragment);
        container.addView(view.rootView, Math.max(0, Math.min(index, container.getChildCount())));
        view.initView(savedInstanceState);
        if (lazyDone) view.performLazy();
    }

    public <T extends IThatBaseView> T activityView(Class<T> cls) {
        if (mActivity instanceof ThatBaseActivity) {
            return ((ThatBaseActivity) mActivity).activityView(cls);
        }
        return findView(cls);
    }

    /** Looks cls up in another live activity of class activity (the newest one). */
    public <T extends IThatBaseView> T otherActivityView(Class<? extends Activity> activity, Class<T> cls) {
        List<ThatBaseActivity> all = ThatBaseActivity.getLiveActivities();
        for (int i = all.size() - 1; i >= 0; i--) {
            ThatBaseActivity a = all.get(i);
            if (activity.isInstance(a)) return a.activityView(cls);
        }
        return null;
    }

    /** Pops the fragment this view is in from its back stack, or finishes the activity. */
    public void popBackView() {
        if (fragment != null && fragment.isAdded()) {
            FragmentManager fm = fragment.getParentFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                return;
            }
        }
        mActivity.finish();
    }

    // ---- wiring used by the hosts ----

    public void attach(AppCompatActivity activity, ThatBasePresenter presenter, Lifecycle lifecycle) {
        this.mActivity = activity;
        this.context = activity;
        this.hostLifecycle = lifecycle;
        setPresenter(presenter);
        // views get their host's lifecycle events (@OnLifecycleEvent methods)
        if (lifecycle != null) lifecycle.addObserver(this);
    }

    @SuppressWarnings("unchecked")
    private void setPresenter(ThatBasePresenter presenter) {
        this.presenter = (P) presenter;
        if (presenter != null) presenter.attachView(this, hostLifecycle);
    }

    /** First show: lazyData of this view and its sub views; later shows: of those marked for refresh. */
    public void performLazy() {
        if (!lazyDone) {
            lazyDone = true;
            needRefresh = false;
            lazyData(data);
        } else if (needRefresh) {
            needRefresh = false;
            lazyData(data);
        }
        for (ThatBaseView<?> sub : new ArrayList<>(subViews)) sub.performLazy();
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
        for (ThatBaseView<?> sub : new ArrayList<>(subViews)) sub.dispatchActivityResult(requestCode, resultCode, data);
    }

    public void markAllRefresh() {
        needRefresh = true;
        for (ThatBaseView<?> sub : subViews) sub.markAllRefresh();
    }

    /** This view tree (from its root host view) searched for a view that is or answers for cls. */
    public <T extends IThatBaseView> T findView(Class<T> cls) {
        ThatBaseView<?> root = this;
        while (root.parentView != null) root = root.parentView;
        return root.findInTree(cls);
    }

    @SuppressWarnings("unchecked")
    public <T extends IThatBaseView> T findInTree(Class<T> cls) {
        if (cls.isInstance(this) || cls.equals(getInterface())) return (T) this;
        for (ThatBaseView<?> sub : subViews) {
            T found = sub.findInTree(cls);
            if (found != null) return found;
        }
        return null;
    }

    /** A new presenter of the class named by the view's type argument P. */
    public static ThatBasePresenter newPresenter(Class<?> viewClass) {
        Class<?> c = viewClass;
        while (c != null && c != Object.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                    Class<?> raw = arg instanceof Class ? (Class<?>) arg
                            : arg instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) arg).getRawType() : null;
                    if (raw != null && ThatBasePresenter.class.isAssignableFrom(raw)) {
                        return newInstance(raw);
                    }
                }
            }
            c = c.getSuperclass();
        }
        return new ThatBasePresenter();
    }

    public static ThatBasePresenter newInstance(Class<?> presenterClass) {
        try {
            return (ThatBasePresenter) presenterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + presenterClass, e);
        }
    }
}
