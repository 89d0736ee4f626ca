/*
 * Binds the appraisal screen's toolbar, three input fields and their limit labels to fields of the
 * activity. It also routes taps on the back icon and the right-hand button to the activity's
 * single `onViewClicked` method, which tells the two apart by the view it receives. `unbind`
 * clears every field, removes both click listeners and drops the references kept for them. After
 * that, a second `unbind` fails.
 */
package com.elbenex.content.ui.mine.task.appraise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class TaskAppraiseActivity_ViewBinding implements Unbinder {
  private TaskAppraiseActivity target;

  /**
   * Kept only so `unbind` can remove this view's click listener later.
   */
  private View imgBackView;

  private View rightBtnView;

  @UiThread
  public TaskAppraiseActivity_ViewBinding(TaskAppraiseActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskAppraiseActivity_ViewBinding(final TaskAppraiseActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view first, so the same reference can be both stored in the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
    target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    imgBackView = view;
    // `DebouncingOnClickListener` drops repeat taps that arrive too quickly, so one fast double
    // tap triggers `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_right_btn, "field 'idTvRightBtn' and method 'onViewClicked'");
    target.idTvRightBtn = Utils.castView(view, R.id.id_tv_right_btn, "field 'idTvRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idEtExplain = Utils.findRequiredViewAsType(source, R.id.id_et_explain, "field 'idEtExplain'", EditText.class);
    target.idTvExplainLimit = Utils.findRequiredViewAsType(source, R.id.id_tv_explain_limit, "field 'idTvExplainLimit'", TextView.class);
    target.idEtCamp = Utils.findRequiredViewAsType(source, R.id.id_et_camp, "field 'idEtCamp'", EditText.class);
    target.idTvCampLimit = Utils.findRequiredViewAsType(source, R.id.id_tv_camp_limit, "field 'idTvCampLimit'", TextView.class);
    target.idEtCourse = Utils.findRequiredViewAsType(source, R.id.id_et_course, "field 'idEtCourse'", EditText.class);
    target.idTvCourseLimit = Utils.findRequiredViewAsType(source, R.id.id_tv_course_limit, "field 'idTvCourseLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAppraiseActivity target = this.target;
    // Guards against a second `unbind`, since `target` is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImgBack = null;
    target.idTvTitle = null;
    target.idTvRightBtn = null;
    target.idRlToolbar = null;
    target.idEtExplain = null;
    target.idTvExplainLimit = null;
    target.idEtCamp = null;
    target.idTvCampLimit = null;
    target.idEtCourse = null;
    target.idTvCourseLimit = null;

    // Removing the listeners breaks their reference to the activity before the stored views are
    // dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
