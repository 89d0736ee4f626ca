/*
 * Connects ReportListActivity's layout to its fields and click handler, and undoes that wiring on
 * unbind. The constructor looks up the title, the toolbar and thirteen reason TextViews. It keeps
 * each clickable view in its own field and gives it, and the back image, a listener that calls
 * target.onViewClicked with the tapped view. unbind clears the activity's fields and uses the kept
 * views to remove those listeners. The one-argument constructor searches the activity's decor
 * view, so it only finds views once the layout has been set.
 */
package com.elbenex.content.ui.travels.report;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class ReportListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private ReportListActivity target;

  /**
   * Kept so unbind can detach the listener without another lookup. Each of the other ClickView
   * fields does the same for its own view.
   */
  private View idTv1ClickView;

  private View idTv2ClickView;

  private View idTv3ClickView;

  private View idTv4ClickView;

  private View idTv5ClickView;

  private View idTv6ClickView;

  private View idTv7ClickView;

  private View idTv8ClickView;

  private View idTv9ClickView;

  private View idTv10ClickView;

  private View idTv11ClickView;

  private View idTv12ClickView;

  private View idTv13ClickView;

  /**
   * The back image is kept only so its listener can be removed, because the activity has no field
   * for it.
   */
  private View backClickView;

  @UiThread
  public ReportListActivity_ViewBinding(ReportListActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout lies below
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportListActivity_ViewBinding(final ReportListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class. The quoted description is used to name the failing field in that error.
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    // Views that have both a field and a click handler are looked up once and then cast
    // separately. That way the same View object is assigned to the activity and also stored here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.id_tv_1, "field 'idTv1' and method 'onViewClicked'");
    target.idTv1 = Utils.castView(view, R.id.id_tv_1, "field 'idTv1'", TextView.class);
    idTv1ClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset, posted
    // after the accepted click, has run. A quick double tap therefore opens only one report
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view itself, whose id the activity's switch uses to choose the reason.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_2, "field 'idTv2' and method 'onViewClicked'");
    target.idTv2 = Utils.castView(view, R.id.id_tv_2, "field 'idTv2'", TextView.class);
    idTv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_3, "field 'idTv3' and method 'onViewClicked'");
    target.idTv3 = Utils.castView(view, R.id.id_tv_3, "field 'idTv3'", TextView.class);
    idTv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_4, "field 'idTv4' and method 'onViewClicked'");
    target.idTv4 = Utils.castView(view, R.id.id_tv_4, "field 'idTv4'", TextView.class);
    idTv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_5, "field 'idTv5' and method 'onViewClicked'");
    target.idTv5 = Utils.castView(view, R.id.id_tv_5, "field 'idTv5'", TextView.class);
    idTv5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_6, "field 'idTv6' and method 'onViewClicked'");
    target.idTv6 = Utils.castView(view, R.id.id_tv_6, "field 'idTv6'", TextView.class);
    idTv6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_7, "field 'idTv7' and method 'onViewClicked'");
    target.idTv7 = Utils.castView(view, R.id.id_tv_7, "field 'idTv7'", TextView.class);
    idTv7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_8, "field 'idTv8' and method 'onViewClicked'");
    target.idTv8 = Utils.castView(view, R.id.id_tv_8, "field 'idTv8'", TextView.class);
    idTv8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_9, "field 'idTv9' and method 'onViewClicked'");
    target.idTv9 = Utils.castView(view, R.id.id_tv_9, "field 'idTv9'", TextView.class);
    idTv9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_10, "field 'idTv10' and method 'onViewClicked'");
    target.idTv10 = Utils.castView(view, R.id.id_tv_10, "field 'idTv10'", TextView.class);
    idTv10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_11, "field 'idTv11' and method 'onViewClicked'");
    target.idTv11 = Utils.castView(view, R.id.id_tv_11, "field 'idTv11'", TextView.class);
    idTv11ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_12, "field 'idTv12' and method 'onViewClicked'");
    target.idTv12 = Utils.castView(view, R.id.id_tv_12, "field 'idTv12'", TextView.class);
    idTv12ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_13, "field 'idTv13' and method 'onViewClicked'");
    target.idTv13 = Utils.castView(view, R.id.id_tv_13, "field 'idTv13'", TextView.class);
    idTv13ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back image is neither cast nor assigned to the activity; only its listener is set.
    view = Utils.findRequiredView(source, R.id.id_img_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportListActivity target = this.target;
    // Any unbind after the first reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    // Nulling the fields lets the views be garbage-collected even if the activity object is still
    // held, so the activity must not use them after unbind.
    target.idTvTitle = null;
    target.idRlToolbar = null;
    target.idTv1 = null;
    target.idTv2 = null;
    target.idTv3 = null;
    target.idTv4 = null;
    target.idTv5 = null;
    target.idTv6 = null;
    target.idTv7 = null;
    target.idTv8 = null;
    target.idTv9 = null;
    target.idTv10 = null;
    target.idTv11 = null;
    target.idTv12 = null;
    target.idTv13 = null;

    // Each listener holds a reference to target, so it is removed before the stored view reference
    // is dropped.
    idTv1ClickView.setOnClickListener(null);
    idTv1ClickView = null;
    idTv2ClickView.setOnClickListener(null);
    idTv2ClickView = null;
    idTv3ClickView.setOnClickListener(null);
    idTv3ClickView = null;
    idTv4ClickView.setOnClickListener(null);
    idTv4ClickView = null;
    idTv5ClickView.setOnClickListener(null);
    idTv5ClickView = null;
    idTv6ClickView.setOnClickListener(null);
    idTv6ClickView = null;
    idTv7ClickView.setOnClickListener(null);
    idTv7ClickView = null;
    idTv8ClickView.setOnClickListener(null);
    idTv8ClickView = null;
    idTv9ClickView.setOnClickListener(null);
    idTv9ClickView = null;
    idTv10ClickView.setOnClickListener(null);
    idTv10ClickView = null;
    idTv11ClickView.setOnClickListener(null);
    idTv11ClickView = null;
    idTv12ClickView.setOnClickListener(null);
    idTv12ClickView = null;
    idTv13ClickView.setOnClickListener(null);
    idTv13ClickView = null;
    // The back image is cleared last, in the same way, because it was registered last.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
