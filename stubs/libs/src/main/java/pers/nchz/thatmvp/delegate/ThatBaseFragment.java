package pers.nchz.thatmvp.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import pers.nchz.thatmvp.view.ThatBaseView;

/**
 * Stand-in for the ThatMVP library: a fragment that builds the view class it names with the
 * presenter of the view's type argument. The view gets the Bundle of onViewCreate (the fragment's
 * arguments added) in initView, and in lazyData when the fragment is first resumed.
 */
public abstract class ThatBaseFragment extends Fragment {

    protected ThatBaseView<?> view;

    protected abstract Class<? extends ThatBaseView> getViewClass();

    /** Bundle handed to the view; savedInstanceState is null on first creation. */
    protected Bundle onViewCreate(Bundle savedInstanceState) {
        Bundle data = savedInstanceState == null ? new Bundle() : savedInstanceState;
        if (getArguments() != null) data.putAll(getArguments());
        return data;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Class<? extends ThatBaseView> viewClass = getViewClass();
        try {
            view = viewClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + viewClass, e);
        }
        view.attach((AppCompatActivity) requireActivity(), ThatBaseView.newPresenter(viewClass), getLifecycle());
        Bundle data = onViewCreate(savedInstanceState == null ? null : new Bundle(savedInstanceState));
        view.onCreate(inflater, container, data, this);
        if (getActivity() instanceof ThatBaseActivity) ((ThatBaseActivity) getActivity()).addRoot(view);
        view.initView(data);
        return view.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        view.performLazy();
    }

    @Override
    public void onDestroyView() {
        if (getActivity() instanceof ThatBaseActivity) ((ThatBaseActivity) getActivity()).removeRoot(view);
        view.onDetach();
        super.onDestroyView();
    }
}
