package com.elbenex.content.ui.home.content;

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

/**
 * Wires the activity's view fields and click handlers by looking up each view by id under a root
 * view, and undoes that wiring in unbind. The back arrow, course header and case header each get a
 * debouncing listener that forwards to onViewClicked. Their references are held here so that
 * unbind can detach those listeners after it nulls every bound field on the target.
 */
public class ContentLibraryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound. unbind sets it to null, so a second unbind throws.
   */
  private ContentLibraryActivity target;

  private View imgBackView;

  @UiThread
  public ContentLibraryActivity_ViewBinding(ContentLibraryActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentLibraryActivity_ViewBinding(ContentLibraryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    // castView fails with the same description if the view found is not an ImageView.
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    // Fields typed as plain View need no cast, so findRequiredView is used without a type.
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idTvCourse = Utils.findRequiredViewAsType(source, R.id.id_tv_course, "field 'idTvCourse'", TextView.class);
    target.idVIndicatorCourse = Utils.findRequiredView(source, R.id.id_v_indicator_course, "field 'idVIndicatorCourse'");
    view = Utils.findRequiredView(source, R.id.id_ll_course, "field 'idLlCourse' and method 'onViewClicked'");
    target.idLlCourse = Utils.castView(view, R.id.id_ll_course, "field 'idLlCourse'", LinearLayout.class);
    llCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvCase = Utils.findRequiredViewAsType(source, R.id.id_tv_case, "field 'idTvCase'", TextView.class);
    target.idVIndicatorCase = Utils.findRequiredView(source, R.id.id_v_indicator_case, "field 'idVIndicatorCase'");
    view = Utils.findRequiredView(source, R.id.id_ll_case, "field 'idLlCase' and method 'onViewClicked'");
    target.idLlCase = Utils.castView(view, R.id.id_ll_case, "field 'idLlCase'", LinearLayout.class);
    llCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idVpContent = Utils.findRequiredViewAsType(source, R.id.id_vp_content, "field 'idVpContent'", ViewPager.class);
  }

  /**
   * Declared after the constructor, which Java allows for fields. The constructor assigns it and
   * unbind reads it.
   */
  private View llCourseView;

  private View llCaseView;

  @Override
  @CallSuper
  public void unbind() {
    ContentLibraryActivity target = this.target;
    // Guards against unbinding twice. Because target is cleared right after this check, any repeat
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idTvCourse = null;
    target.idVIndicatorCourse = null;
    target.idLlCourse = null;
    target.idTvCase = null;
    target.idVIndicatorCase = null;
    target.idLlCase = null;
    target.idVpContent = null;

    // The listeners are removed so these views no longer call back into a released activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llCourseView.setOnClickListener(null);
    llCourseView = null;
    llCaseView.setOnClickListener(null);
    llCaseView = null;
  }
}
