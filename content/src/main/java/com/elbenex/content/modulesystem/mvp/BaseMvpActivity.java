/*
 * Creates a presenter, attaches this activity to it as the view before super.onCreate runs, and on
 * destroy detaches the view and the disposables, then unbinds.
 */
package com.elbenex.content.modulesystem.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.elbenex.content.modulesystem.base.BaseActivity;

public abstract class BaseMvpActivity<V, T extends BaseMvpPresenter<V>> extends BaseActivity {

	protected abstract T createPresenter();

	protected T presenter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		beforeCreate();
		// The kept presenter comes from a second createPresenter call, and a null result leaves
		// presenter null.
		if (createPresenter() != null) {
			presenter = createPresenter();
			//noinspection unchecked
			presenter.attachView((V) this);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != presenter) {
			presenter.detachView();
			presenter.detachDisposable();
		}
		if (unbinder != null) {
			unbinder.unbind();
		}
	}
}
