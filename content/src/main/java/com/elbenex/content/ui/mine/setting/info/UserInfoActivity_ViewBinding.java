/*
 * Binds UserInfoActivity's seven view fields to its layout and routes five clickable views to
 * onViewClicked, then clears them all in unbind. Each view is found by id under the source root,
 * and a missing id fails immediately with a message naming the field or method. The Save button is
 * both a field and a click target, so it is looked up once and cast. The back button and the three
 * profile rows are kept only to hold their listeners. unbind works once: it nulls target first, so
 * a second call throws.
 */
package com.elbenex.content.ui.mine.setting.info;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View viewIdImgBack;

  private View viewIdTvRightBtn;

  private View viewIdLlAvatar;

  private View viewIdLlNickname;

  private View viewIdLlSex;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The window's decor view is used as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    // The typed lookup fails unless this id belongs to a RoundImageView in the layout.
    target.idImgAvatar = Utils.findRequiredViewAsType(source, R.id.id_img_avatar, "field 'idImgAvatar'", RoundImageView.class);
    target.idTvNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_nickname, "field 'idTvNickname'", TextView.class);
    target.idTvSex = Utils.findRequiredViewAsType(source, R.id.id_tv_sex, "field 'idTvSex'", TextView.class);
    // One lookup serves both the field and the listener, and castView checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.id_tv_right_btn, "field 'idTvRightBtn' and method 'onViewClicked'");
    target.idTvRightBtn = Utils.castView(view, R.id.id_tv_right_btn, "field 'idTvRightBtn'", TextView.class);
    viewIdTvRightBtn = view;
    // The debouncing listener drops a rapid second tap, so a double tap on Save calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img_back, "method 'onViewClicked'");
    viewIdImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each profile row forwards to the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.id_ll_avatar, "method 'onViewClicked'");
    viewIdLlAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_nickname, "method 'onViewClicked'");
    viewIdLlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_sex, "method 'onViewClicked'");
    viewIdLlSex = view;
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
    UserInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTvTitle = null;
    target.idVLine = null;
    target.idRlToolbar = null;
    target.idImgAvatar = null;
    target.idTvNickname = null;
    target.idTvSex = null;
    target.idTvRightBtn = null;

    // Detaching the listeners drops the anonymous callbacks' references to the activity before the
    // held views are released.
    viewIdTvRightBtn.setOnClickListener(null);
    viewIdTvRightBtn = null;
    viewIdImgBack.setOnClickListener(null);
    viewIdImgBack = null;
    viewIdLlAvatar.setOnClickListener(null);
    viewIdLlAvatar = null;
    viewIdLlNickname.setOnClickListener(null);
    viewIdLlNickname = null;
    viewIdLlSex.setOnClickListener(null);
    viewIdLlSex = null;
  }
}
