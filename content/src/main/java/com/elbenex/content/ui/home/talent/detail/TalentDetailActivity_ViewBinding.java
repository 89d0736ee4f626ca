/*
 * Connects TalentDetailActivity to its layout. The constructor looks up every bound field by view
 * id under a root view and assigns it. It also gives the five clickable views (follow, signature,
 * back and the two tab headers) debouncing listeners that all call onViewClicked. Lookups use the
 * required form, so the layout must already be set and contain each id, or construction fails.
 * unbind reverses both steps and may run only once.
 */
package com.elbenex.content.ui.home.talent.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

public class TalentDetailActivity_ViewBinding implements Unbinder {
	/**
	 * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
	 */
	private TalentDetailActivity target;

	/**
	 * Clickable views are kept so unbind can detach their listeners after the activity's fields
	 * are cleared.
	 */
	private View attentionView;
	private View signView;
	private View backView;
	private View releaseView;
	private View completeView;

	@UiThread
	public TalentDetailActivity_ViewBinding(TalentDetailActivity target) {
		// Uses the window's decor view as the root, so any view in the activity's content can be
		// found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TalentDetailActivity_ViewBinding(final TalentDetailActivity target, View source) {
		this.target = target;

		target.idImgAvatar = Utils.findRequiredViewAsType(source, R.id.id_img_avatar, "field 'idImgAvatar'", RoundImageView.class);
		target.idTvCompleteCase = Utils.findRequiredViewAsType(source, R.id.id_tv_complete_case, "field 'idTvCompleteCase'", TextView.class);
		target.idTvWorks = Utils.findRequiredViewAsType(source, R.id.id_tv_works, "field 'idTvWorks'", TextView.class);
		target.idTvFans = Utils.findRequiredViewAsType(source, R.id.id_tv_fans, "field 'idTvFans'", TextView.class);
		// Found as a plain View first, so the same reference can be cast for the field and kept
		// for its listener; the description names both field and method for the error message.
		View view = Utils.findRequiredView(source, R.id.id_tv_attention, "field 'idTvAttention' and method 'onViewClicked'");
		target.idTvAttention = Utils.castView(view, R.id.id_tv_attention, "field 'idTvAttention'", TextView.class);
		attentionView = view;
		// The debouncing listener ignores clicks that arrive before it has re-enabled itself after
		// the previous one, which limits repeated requests from fast taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.idTvIdentity = Utils.findRequiredViewAsType(source, R.id.id_tv_identity, "field 'idTvIdentity'", TextView.class);
		view = Utils.findRequiredView(source, R.id.id_tv_sign, "field 'idTvSign' and method 'onViewClicked'");
		target.idTvSign = Utils.castView(view, R.id.id_tv_sign, "field 'idTvSign'", TextView.class);
		signView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.idVpContent = Utils.findRequiredViewAsType(source, R.id.id_vp_content, "field 'idVpContent'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
		target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
		target.idTvTitleEnd = Utils.findRequiredViewAsType(source, R.id.id_tv_title_end, "field 'idTvTitleEnd'", TextView.class);
		target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
		target.idTvRelease = Utils.findRequiredViewAsType(source, R.id.id_tv_release, "field 'idTvRelease'", TextView.class);
		// Indicators are declared as View, so no cast is needed.
		target.idVIndicatorRelease = Utils.findRequiredView(source, R.id.id_v_indicator_release, "field 'idVIndicatorRelease'");
		view = Utils.findRequiredView(source, R.id.id_ll_release, "field 'idLlRelease' and method 'onViewClicked'");
		target.idLlRelease = Utils.castView(view, R.id.id_ll_release, "field 'idLlRelease'", LinearLayout.class);
		releaseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.idTvComplete = Utils.findRequiredViewAsType(source, R.id.id_tv_complete, "field 'idTvComplete'", TextView.class);
		target.idVIndicatorComplete = Utils.findRequiredView(source, R.id.id_v_indicator_complete, "field 'idVIndicatorComplete'");
		view = Utils.findRequiredView(source, R.id.id_ll_complete, "field 'idLlComplete' and method 'onViewClicked'");
		target.idLlComplete = Utils.castView(view, R.id.id_ll_complete, "field 'idLlComplete'", LinearLayout.class);
		completeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	/**
	 * Clears every field and listener; the activity must not touch its bound views afterwards.
	 */
	@Override
	@CallSuper
	public void unbind() {
		TalentDetailActivity target = this.target;
		// A second call throws here instead of failing later on the null view fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first so the guard above catches any later call.
		this.target = null;

		target.idImgAvatar = null;
		target.idTvCompleteCase = null;
		target.idTvWorks = null;
		target.idTvFans = null;
		target.idTvAttention = null;
		target.idTvIdentity = null;
		target.idTvSign = null;
		target.idVpContent = null;
		target.idImgBack = null;
		target.idTvTitle = null;
		target.idTvTitleEnd = null;
		target.idRlToolbar = null;
		target.idTvRelease = null;
		target.idVIndicatorRelease = null;
		target.idLlRelease = null;
		target.idTvComplete = null;
		target.idVIndicatorComplete = null;
		target.idLlComplete = null;

		// Removing the listeners drops their references to the activity, so the views no longer
		// keep it reachable.
		attentionView.setOnClickListener(null);
		attentionView = null;
		signView.setOnClickListener(null);
		signView = null;
		backView.setOnClickListener(null);
		backView = null;
		releaseView.setOnClickListener(null);
		releaseView = null;
		completeView.setOnClickListener(null);
		completeView = null;
	}
}
