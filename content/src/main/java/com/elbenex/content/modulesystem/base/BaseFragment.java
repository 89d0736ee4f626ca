package com.elbenex.content.modulesystem.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: inflates the layout, binds the views, then runs initData, initView,
 * initListener and initLoad once the view exists (after onCreate, so the presenter is there).
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected FragmentActivity activity;
    protected Unbinder unbinder;

    public abstract void initData();

    public abstract int initLayoutResID();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = requireActivity();
        mContext = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(initLayoutResID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        initListener();
        initLoad();
    }

    /**
     * Transparent status bar, and the toolbar moved down by its height.
     */
    public void initToolbar(Context context, View toolbar) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).initToolbar((Activity) context, toolbar);
        } else if (context != null) {
            BaseActivity.padToolbar(context, toolbar);
        }
    }
}
