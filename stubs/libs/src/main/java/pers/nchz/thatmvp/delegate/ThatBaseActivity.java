package pers.nchz.thatmvp.delegate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;
import pers.nchz.thatmvp.view.IThatBaseView;
import pers.nchz.thatmvp.view.ThatBaseView;

/**
 * Stand-in for the ThatMVP library: an activity that builds the view class it names
 * (getViewClass) with the presenter class it names (getPresenterClass, else the view's type
 * argument), shows the view, hands it the intent extras, and finds views of itself and of its
 * fragments by type.
 */
public abstract class ThatBaseActivity extends AppCompatActivity {

    private static final List<ThatBaseActivity> LIVE = new ArrayList<>();

    protected ThatBaseView<?> view;
    protected ThatBasePresenter presenter;
    /** root views shown in this activity: its own first, then those of its fragments */
    private final List<ThatBaseView<?>> roots = new ArrayList<>();

    protected abstract Class<? extends ThatBaseView> getViewClass();

    protected Class<? extends ThatBasePresenter> getPresenterClass() {
        return null;
    }

    /** Every live ThatBaseActivity, oldest first. */
    public static List<ThatBaseActivity> getLiveActivities() {
        return Collections.unmodifiableList(new ArrayList<>(LIVE));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LIVE.add(this);
        Class<? extends ThatBaseView> viewClass = getViewClass();
        try {
            view = viewClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + viewClass, e);
        }
        Class<? extends ThatBasePresenter> presenterClass = getPresenterClass();
        presenter = presenterClass != null ? ThatBaseView.newInstance(presenterClass) : ThatBaseView.newPresenter(viewClass);
        view.attach(this, presenter, getLifecycle());
        roots.add(0, view);
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        ViewGroup content = findViewById(android.R.id.content);
        view.onCreate(getLayoutInflater(), content, extras, null);
        setContentView(view.getRootView());
        view.initView(extras);
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.performLazy();
    }

    @Override
    protected void onDestroy() {
        LIVE.remove(this);
        roots.remove(view);
        view.onDetach();
        super.onDestroy();
    }

    /** Makes the status bar transparent and lays the content out behind it. */
    public void transStatus() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** The view of this activity (its own, its fragments', their sub views) that is or answers for cls. */
    public <T extends IThatBaseView> T activityView(Class<T> cls) {
        for (ThatBaseView<?> root : new ArrayList<>(roots)) {
            T found = root.findInTree(cls);
            if (found != null) return found;
        }
        return null;
    }

    /** Every view of this activity loads its data again when next shown; the shown ones at once. */
    public void allFresh() {
        for (ThatBaseView<?> root : new ArrayList<>(roots)) {
            root.markAllRefresh();
        }
        if (getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            for (ThatBaseView<?> root : new ArrayList<>(roots)) root.performLazy();
        }
    }

    void addRoot(ThatBaseView<?> root) {
        roots.add(root);
    }

    void removeRoot(ThatBaseView<?> root) {
        roots.remove(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ThatBaseView<?> root : new ArrayList<>(roots)) {
            root.dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // the newest shown fragment view first, then the activity's own view
        for (int i = roots.size() - 1; i >= 0; i--) {
            ThatBaseView<?> root = roots.get(i);
            if (root != view && root.getRootView() != null && root.getRootView().isShown() && root.onBackPressed()) return;
        }
        if (view.onBackPressed()) return;
        super.onBackPressed();
    }
}
