/*
 * Fills the detail activity's view fields with views looked up by id, and sets them back to null
 * on unbind. The one-argument constructor searches from the window's decor view. Every lookup is
 * required: Utils.findRequiredViewAsType fails if the id is not found or if the view is of another
 * type, and the quoted field name appears in that error. unbind can succeed only once.
 */
package com.elbenex.content.ui.mine.contact.suggestion.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class MineSuggestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. It becomes null once unbind has run, and that
   * null marks the binding as cleared.
   */
  private MineSuggestionDetailActivity target;

  @UiThread
  public MineSuggestionDetailActivity_ViewBinding(MineSuggestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSuggestionDetailActivity_ViewBinding(MineSuggestionDetailActivity target,
      View source) {
    this.target = target;

    target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
    target.idImgBack = Utils.findRequiredViewAsType(source, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
    target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
    target.idTvTimeCreate = Utils.findRequiredViewAsType(source, R.id.id_tv_time_create, "field 'idTvTimeCreate'", TextView.class);
    target.idTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'idTvContent'", TextView.class);
    target.idRvPicture = Utils.findRequiredViewAsType(source, R.id.id_rv_picture, "field 'idRvPicture'", RecyclerView.class);
    target.idTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'idTvPhone'", TextView.class);
    target.idRvStatus = Utils.findRequiredViewAsType(source, R.id.id_rv_status, "field 'idRvStatus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSuggestionDetailActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views after unbinding.
    target.idRlToolbar = null;
    target.idImgBack = null;
    target.idTvTitle = null;
    target.idTvTimeCreate = null;
    target.idTvContent = null;
    target.idRvPicture = null;
    target.idTvPhone = null;
    target.idRvStatus = null;
  }
}
