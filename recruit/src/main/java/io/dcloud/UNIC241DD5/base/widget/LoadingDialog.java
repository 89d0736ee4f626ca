/*
 * Dialog that inflates dialog_loading, raises it with elevation 3 and keeps a reference to its
 * ContentLoadingProgressBar.
 */
package io.dcloud.UNIC241DD5.base.widget;

import android.os.Bundle;

import androidx.core.widget.ContentLoadingProgressBar;

import io.dcloud.UNIC241DD5.R;

public class LoadingDialog extends BaseDialog {
  ContentLoadingProgressBar progressBar;

  @Override
  protected void createView(Bundle savedInstanceState) {
    setElevation(3);
    // This calls the base dialog's setCancel(boolean), not TextDialog's setCancel(ViewClick).
    setCancel(false);
    progressBar = (ContentLoadingProgressBar) getView(R.id.loading_pro);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_loading;
  }

}
