/*
 * Base for the app's FreeCusDialog dialogs, giving subclasses typed views looked up through the
 * host activity.
 */
package io.dcloud.UNIC241DD5.base.widget;

import com.eldalix.freedialog.FreeCusDialog;

import pers.nchz.thatmvp.delegate.ThatBaseActivity;
import pers.nchz.thatmvp.view.IThatBaseView;

public abstract class BaseDialog extends FreeCusDialog {

  //通过所在activity获取指定类型的view，未依附activity时返回null
  protected <T extends IThatBaseView> T activityView (Class<T> cls) {
    // The host must be a ThatBaseActivity; any other activity makes this cast throw
    // ClassCastException.
    return getActivity() == null ? null : ((ThatBaseActivity)getActivity()).activityView(cls);
  }

}
