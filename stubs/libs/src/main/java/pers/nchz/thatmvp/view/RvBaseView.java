package pers.nchz.thatmvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pers.nchz.thatmvp.delegate.ThatBaseActivity;

/**
 * Stand-in for the ThatMVP library: base of a RecyclerView row view. The row inflates
 * getRootLayoutId(), looks its views up in initView() and shows one item in setData().
 */
public abstract class RvBaseView<T> implements IRvBaseView {

    protected AppCompatActivity mActivity;
    protected List<T> list;
    protected int position;
    protected View rootView;
    protected RecyclerView.Adapter adapter;
    protected RecyclerView parentRv;

    public abstract int getRootLayoutId();

    public abstract void initView();

    public abstract void setData(T t);

    @Override
    public View createView(ViewGroup parent) {
        mActivity = findActivity(parent.getContext());
        rootView = LayoutInflater.from(parent.getContext()).inflate(getRootLayoutId(), parent, false);
        initView();
        return rootView;
    }

    @Override
    public IRvBaseView setParent(RecyclerView rv) {
        this.parentRv = rv;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(List<?> list, int position, RecyclerView.Adapter<?> adapter) {
        this.list = (List<T>) list;
        this.position = position;
        this.adapter = adapter;
        setData(this.list.get(position));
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

    /** Top margin of the row in dp (the row sits directly in a RecyclerView). */
    public void setMarginTop(float dp) {
        if (rootView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) rootView.getLayoutParams()).topMargin =
                    (int) (dp * rootView.getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    public <V extends IThatBaseView> V activityView(Class<V> cls) {
        return mActivity instanceof ThatBaseActivity ? ((ThatBaseActivity) mActivity).activityView(cls) : null;
    }

    static AppCompatActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
