/*
 * Base view whose root layout, view_base, wraps the subclass content and a loading overlay.
 * onCreate inflates the layout from getContentId into the root group. It then finds the progress
 * bar and the overlay, which showLoading and dismissLoading switch on and off together.
 */
package io.dcloud.UNIC241DD5.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import io.dcloud.UNIC241DD5.R;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

public abstract class BaseViewNormal<P extends ThatBasePresenter> extends BaseView<P> implements IBaseNormalView, View.OnClickListener {

    ContentLoadingProgressBar progressBar;
    View loading;

    @Override
    public void onCreate(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState, Fragment fragment) {
        super.onCreate(inflater, parent, savedInstanceState, fragment);
        // Inflated after super.onCreate and attached to rootViewGroup, so subclass views can be
        // found afterwards with getView.
        LayoutInflater.from(mActivity).inflate(getContentId(), rootViewGroup, true);
        progressBar = getView(R.id.loading_pro);
        loading = getView(R.id.ll_loading);
    }

    public abstract int getContentId();

    @Override
    public int getRootLayoutId() {
        return R.layout.view_base;
    }

    /**
     * True between a call to showLoading and the next call to dismissLoading.
     */
    protected boolean isLoading;

    @Override
    public void showLoading() {
        isLoading = true;
        progressBar.show();
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        isLoading = false;
        progressBar.hide();
        loading.setVisibility(View.GONE);
    }


}
