/*
 * Fills the activity's title and toolbar fields from its layout and sends taps on the back,
 * contact and suggestion views to MineContactActivity.onViewClicked. The one-argument constructor
 * searches the window's decor view. unbind clears the fields and listeners, so the views no longer
 * point back to the activity.
 */
package com.elbenex.content.ui.mine.contact;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class MineContactActivity_ViewBinding implements Unbinder {
  private MineContactActivity target;

  private View idImgBackView;

  private View idLlContactView;

  private View idLlSuggestionView;

  @UiThread
  public MineContactActivity_ViewBinding(MineContactActivity target) {
    // The window's decor view is the search root, so the ids may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineContactActivity_ViewBinding(final MineContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class. It throws an exception naming the field
    // if the id is absent or the view is of another class.
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_img_back, "method 'onViewClicked'");
    idImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_contact, "method 'onViewClicked'");
    idLlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_suggestion, "method 'onViewClicked'");
    idLlSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    MineContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvTitle = null;
    target.idRlToolbar = null;

    idImgBackView.setOnClickListener(null);
    idImgBackView = null;
    idLlContactView.setOnClickListener(null);
    idLlContactView = null;
    idLlSuggestionView.setOnClickListener(null);
    idLlSuggestionView = null;
  }
}
