/*
 * Base screen that handles request failures in one place and owns a shared loading dialog.
 * Subclasses override requestData, failed and onClick as needed. A failure goes through
 * dataFailed, which either forces a new login or shows a toast. In both cases it then calls
 * failed, whose default just hides the loading dialog.
 */
package io.dcloud.UNIC241DD5.base.activity;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eldalix.base.network.cache.UserInfoCache;
import com.eldalix.base.network.throwable.HttpThrowable;

import io.dcloud.UNIC241DD5.App;
import io.dcloud.UNIC241DD5.base.widget.LoadingDialog;
import io.dcloud.UNIC241DD5.ui.login.LoginActivity;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    LoadingDialog loadingDialog;

    public void dataFailed(HttpThrowable throwable) {
        // Error type -1 logs out only when no LoginActivity is already open, so repeated failures
        // do not launch login again. Logging out blanks the token, clears the stored user data,
        // and then opens login.
        if (throwable.errorType == -1 && App.getApp().getActivity(LoginActivity.class) == null) {
            UserInfoCache.getInstance().setToken("");
            MMKVUtils.getUser().clear();
            failed(throwable);
            StartActivityUtils.startLoginActivity(this);
            return;
        }
        Toast.makeText(this, throwable.message, Toast.LENGTH_SHORT).show();
        failed(throwable);
    }

    protected void failed(HttpThrowable throwable) {
        dismissLoadingDialog();
    }

    public void requestData() {

    }

    public void showLoadingDialog() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog();
        // A dialog that is already added is not shown a second time.
        if (loadingDialog.isAdded())
            return;
        loadingDialog.show(getSupportFragmentManager(), "loading");
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
