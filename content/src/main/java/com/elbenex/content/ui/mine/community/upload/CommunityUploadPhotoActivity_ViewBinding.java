/*
 * Binds the upload screen's five views from a root view onto the activity's fields. The back icon
 * and the upload button both call onViewClicked(View), which tells them apart by id. unbind runs
 * once. It clears every field and detaches both listeners.
 */
package com.elbenex.content.ui.mine.community.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class CommunityUploadPhotoActivity_ViewBinding implements Unbinder {
	private CommunityUploadPhotoActivity target;

	private View idImgBackView;
	private View idTvRightBtnView;

	@UiThread
	public CommunityUploadPhotoActivity_ViewBinding(CommunityUploadPhotoActivity target) {
		// With no explicit root, the window's decor view is used to find the ids.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CommunityUploadPhotoActivity_ViewBinding(final CommunityUploadPhotoActivity target, View source) {
		this.target = target;

		View view;
		// The back icon is both a field and a click source, so the view is kept in idImgBackView
		// for unbind.
		view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
		target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
		idImgBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The clicked view is forwarded so the activity's switch on getId can pick the
				// action.
				target.onViewClicked(v);
			}
		});
		target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
		// The upload button is wired like the back icon; its debouncing listener filters rapid
		// repeat taps so one tap starts one upload.
		view = Utils.findRequiredView(source, R.id.id_tv_right_btn, "field 'idTvRightBtn' and method 'onViewClicked'");
		target.idTvRightBtn = Utils.castView(view, R.id.id_tv_right_btn, "field 'idTvRightBtn'", TextView.class);
		idTvRightBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
		target.idRvPicture = Utils.findRequiredViewAsType(source, R.id.id_rv_picture, "field 'idRvPicture'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CommunityUploadPhotoActivity target = this.target;
		// A second unbind fails fast because the target reference is already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.idImgBack = null;
		target.idTvTitle = null;
		target.idTvRightBtn = null;
		target.idRlToolbar = null;
		target.idRvPicture = null;

		// Both stored views must have their listeners removed, otherwise they keep referencing the
		// activity.
		idImgBackView.setOnClickListener(null);
		idImgBackView = null;
		idTvRightBtnView.setOnClickListener(null);
		idTvRightBtnView = null;
	}
}
