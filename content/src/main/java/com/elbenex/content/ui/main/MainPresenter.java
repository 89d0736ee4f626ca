/*
 * Stores the context and view passed to init from MainActivity.initView; no method in this class
 * reads them.
 */
package com.elbenex.content.ui.main;

import android.content.Context;

import com.elbenex.content.modulesystem.mvp.BaseMvpPresenter;

public class MainPresenter extends BaseMvpPresenter<MainView> {
    private Context mContext;
    private MainView mView;

    public void init(Context context, MainView view){
        this.mContext = context;
        this.mView = view;
    }
}
