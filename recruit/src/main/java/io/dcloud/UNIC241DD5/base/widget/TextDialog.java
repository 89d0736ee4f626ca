/*
 * Two-button confirmation dialog: newInstance stores the title and button labels in the argument
 * Bundle, createView copies any non-empty ones onto the dialog_text layout, and onClick dismisses
 * the dialog before running the ok or cancel callback set through the chained setters.
 */
package io.dcloud.UNIC241DD5.base.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;

public class TextDialog extends BaseDialog {
  private ViewClick ok,cancel;
  private TextView title,left,right;

  public static TextDialog newInstance(String title) {
    Bundle args = new Bundle();
    args.putString("title", title);
    TextDialog dialog = new TextDialog();
    dialog.setArguments(args);
    return dialog;
  }

  /**
   * The labels arrive right first, then left: newInstance("Delete?", "OK", "Cancel") puts "OK" on
   * dialog_tv_ok and "Cancel" on dialog_tv_cancel.
   */
  public static TextDialog newInstance(String title, String rightS, String leftS) {
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putString("left", leftS);
    args.putString("right", rightS);
    TextDialog dialog = new TextDialog();
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  protected void createView(Bundle savedInstanceState) {
    // Arguments are read without a null check, so the dialog must be created through newInstance;
    // a missing or null value comes back as "" and the layout's own text stays.
    String titleS = getArguments().getString("title", "");
    String leftS = getArguments().getString("left", "");
    String rightS = getArguments().getString("right", "");

    title = (TextView) getView(R.id.dialog_title);
    left = (TextView) getView(R.id.dialog_tv_cancel);
    right = (TextView) getView(R.id.dialog_tv_ok);

    if (!TextUtils.isEmpty(titleS)) {
      title.setText(titleS);
    }
    if (!TextUtils.isEmpty(leftS)) {
      left.setText(leftS);
    }
    if (!TextUtils.isEmpty(rightS)) {
      right.setText(rightS);
    }

    addViewListener(R.id.dialog_tv_cancel, R.id.dialog_tv_ok);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_text;
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    // The dialog is already dismissed when the callback runs, and a click with no callback set
    // only dismisses it.
    dismiss();
    switch (view.getId()) {
      case R.id.dialog_tv_cancel:
        if (cancel != null) cancel.onViewClick(view);
        break;
      case R.id.dialog_tv_ok:
        if (ok != null) ok.onViewClick(view);
        break;
    }
  }

  public TextDialog setOk(ViewClick ok){
    this.ok = ok;
    return this;
  }

  public TextDialog setCancel(ViewClick cancel) {
    this.cancel = cancel;
    return this;
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }
  
}
