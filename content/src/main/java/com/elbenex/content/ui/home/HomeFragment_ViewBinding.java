/*
 * Binds the home screen's layout views into fields of a HomeFragment and wires up click handling,
 * using ButterKnife helpers. The constructor looks up sixteen views in source by id and casts each
 * one to its declared type. Eight of them also get a debouncing click listener that forwards to
 * the fragment's single onViewClicked(View), so that method must tell the views apart by id. Those
 * eight views are also kept in this object's own fields so unbind can detach their listeners
 * later. unbind can run only once; a second call throws.
 */
package com.elbenex.content.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.loadlayout.LoadingLayout;
import com.elbenex.content.modulesystem.widget.xbanner.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose.
   */
  private View talentView;

  private View contentView;

  private View resourcesView;

  private View taskView;

  private View teacherMoreView;

  private View courseMoreView;

  private View resourcesMoreView;

  private View courseCaseView;

  /**
   * Must run on the UI thread, with source being the inflated layout root. Each lookup throws if
   * the id is absent, and the quoted text names the field and method in the error message. A
   * layout that drops any of these ids therefore fails here at bind time rather than leaving a
   * null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is looked up once, cast into the fragment
    // field, saved in a field here, then given its listener.
    View view;
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idLlLoading = Utils.findRequiredViewAsType(source, R.id.id_ll_loading, "field 'idLlLoading'", LoadingLayout.class);
    target.idBanner = Utils.findRequiredViewAsType(source, R.id.id_banner, "field 'idBanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.id_ll_talent, "field 'idLlTalent' and method 'onViewClicked'");
    target.idLlTalent = Utils.castView(view, R.id.id_ll_talent, "field 'idLlTalent'", LinearLayout.class);
    talentView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been dispatched,
    // then calls doClick. The anonymous class captures the final target, so the view keeps the
    // fragment reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_content, "field 'idLlContent' and method 'onViewClicked'");
    target.idLlContent = Utils.castView(view, R.id.id_ll_content, "field 'idLlContent'", LinearLayout.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_resources, "field 'idLlResources' and method 'onViewClicked'");
    target.idLlResources = Utils.castView(view, R.id.id_ll_resources, "field 'idLlResources'", LinearLayout.class);
    resourcesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_task, "field 'idLlTask' and method 'onViewClicked'");
    target.idLlTask = Utils.castView(view, R.id.id_ll_task, "field 'idLlTask'", LinearLayout.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a handler are only looked up and cast; unbind has nothing to release for them
    // beyond nulling the fragment field.
    target.idSwipe = Utils.findRequiredViewAsType(source, R.id.id_swipe, "field 'idSwipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tv_teacher_more, "field 'idTvTeacherMore' and method 'onViewClicked'");
    target.idTvTeacherMore = Utils.castView(view, R.id.id_tv_teacher_more, "field 'idTvTeacherMore'", TextView.class);
    teacherMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idRvTeacher = Utils.findRequiredViewAsType(source, R.id.id_rv_teacher, "field 'idRvTeacher'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_course_more, "field 'idTvCourseMore' and method 'onViewClicked'");
    target.idTvCourseMore = Utils.castView(view, R.id.id_tv_course_more, "field 'idTvCourseMore'", TextView.class);
    courseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idRvCourse = Utils.findRequiredViewAsType(source, R.id.id_rv_course, "field 'idRvCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_resources_more, "field 'idTvResourcesMore' and method 'onViewClicked'");
    target.idTvResourcesMore = Utils.castView(view, R.id.id_tv_resources_more, "field 'idTvResourcesMore'", TextView.class);
    resourcesMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idRvResources = Utils.findRequiredViewAsType(source, R.id.id_rv_resources, "field 'idRvResources'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_course_case, "field 'idTvCourseCase' and method 'onViewClicked'");
    target.idTvCourseCase = Utils.castView(view, R.id.id_tv_course_case, "field 'idTvCourseCase'", TextView.class);
    courseCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.idRvCase = Utils.findRequiredViewAsType(source, R.id.id_rv_case, "field 'idRvCase'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind sees null at the check above and throws instead of
    // repeating the work.
    this.target = null;

    // Drops the fragment's references to all sixteen views so the view hierarchy is no longer held
    // through the fragment instance.
    target.idRlToolbar = null;
    target.idLlLoading = null;
    target.idBanner = null;
    target.idLlTalent = null;
    target.idLlContent = null;
    target.idLlResources = null;
    target.idLlTask = null;
    target.idSwipe = null;
    target.idTvTeacherMore = null;
    target.idRvTeacher = null;
    target.idTvCourseMore = null;
    target.idRvCourse = null;
    target.idTvResourcesMore = null;
    target.idRvResources = null;
    target.idTvCourseCase = null;
    target.idRvCase = null;

    // Removing each listener breaks the chain from view to listener to fragment. Nulling the saved
    // field then lets this binding drop the view as well.
    talentView.setOnClickListener(null);
    talentView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    resourcesView.setOnClickListener(null);
    resourcesView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    teacherMoreView.setOnClickListener(null);
    teacherMoreView = null;
    courseMoreView.setOnClickListener(null);
    courseMoreView = null;
    resourcesMoreView.setOnClickListener(null);
    resourcesMoreView = null;
    courseCaseView.setOnClickListener(null);
    courseCaseView = null;
  }
}
