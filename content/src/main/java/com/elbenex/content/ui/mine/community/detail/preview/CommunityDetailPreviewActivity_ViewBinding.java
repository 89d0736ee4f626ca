/*
 * Binds the preview screen's three views from a root view onto the activity's fields, and routes
 * clicks on the id_ll container to onViewClicked. unbind reverses this exactly once. It clears the
 * fields and detaches the click listener so the activity's views are no longer referenced.
 */
package com.elbenex.content.ui.mine.community.detail.preview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class CommunityDetailPreviewActivity_ViewBinding implements Unbinder {
	private CommunityDetailPreviewActivity target;

	private View idLlView;

	@UiThread
	public CommunityDetailPreviewActivity_ViewBinding(CommunityDetailPreviewActivity target) {
		// With no explicit root, the window's decor view is used to find the ids.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CommunityDetailPreviewActivity_ViewBinding(final CommunityDetailPreviewActivity target, View source) {
		this.target = target;

		View view;
		target.idImg = Utils.findRequiredViewAsType(source, R.id.id_Img, "field 'idImg'", ImageView.class);
		target.idEtRemark = Utils.findRequiredViewAsType(source, R.id.id_et_remark, "field 'idEtRemark'", EditText.class);
		// One lookup serves both the field and the click listener. The view is also kept in
		// idLlView so unbind can detach the listener later.
		view = Utils.findRequiredView(source, R.id.id_ll, "field 'idLl' and method 'onViewClicked'");
		target.idLl = Utils.castView(view, R.id.id_ll, "field 'idLl'", LinearLayout.class);
		idLlView = view;
		// The debouncing listener filters rapid repeated taps, so a double tap does not submit
		// twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CommunityDetailPreviewActivity target = this.target;
		// A second unbind fails fast because the target reference is already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.idImg = null;
		target.idEtRemark = null;
		target.idLl = null;

		// Removing the listener drops the anonymous class's hold on the activity.
		idLlView.setOnClickListener(null);
		idLlView = null;
	}
}
