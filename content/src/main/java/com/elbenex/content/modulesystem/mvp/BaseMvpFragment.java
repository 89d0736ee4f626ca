/*
 * Fragment counterpart that attaches this fragment to a new presenter after super.onCreate, and on
 * destroy detaches the view and the disposables, then unbinds.
 */
package com.elbenex.content.modulesystem.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.elbenex.content.modulesystem.base.BaseFragment;

public abstract class BaseMvpFragment<V, T extends BaseMvpPresenter<V>> extends BaseFragment {

	protected abstract T createPresenter();

	protected T presenter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// As in the activity, presenter stays null when createPresenter returns null, and
		// onDestroy checks for that.
		if (createPresenter() != null) {
			presenter = createPresenter();
			//noinspection unchecked
			presenter.attachView((V) this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.detachView();
			presenter.detachDisposable();
		}
		if (unbinder != null) {
			unbinder.unbind();
		}
	}
}
