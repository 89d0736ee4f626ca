/*
 * Launch screen: draws the window under a transparent status bar, then after one second checks the
 * stored "agree" flag. If the flag is set, it opens the main screen and closes; if not, it shows
 * SplashDialog. In the dialog, OK stores the flag and moves on, and Cancel just closes the splash.
 */
package io.dcloud.UNIC241DD5.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.eldalix.base.utils.RxTimerUtil;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.ui.pub.widget.SplashDialog;
import io.dcloud.UNIC241DD5.utils.MMKVUtils;
import io.dcloud.UNIC241DD5.utils.StartActivityUtils;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends AppCompatActivity implements CancelAdapt {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Drops the translucent status flag and lets the window paint its own transparent bar
        // background. The layout flags then extend the content under the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        RxTimerUtil.timer(1000, l -> {
            // A splash destroyed meanwhile (the device rotated) leaves this to its new instance.
            if (isDestroyed()) return;
            // The flag defaults to false, so a first launch always gets the dialog.
            boolean agree = MMKVUtils.getDef().getBoolean("agree", false);
            if (agree) {
                StartActivityUtils.startMainActivity(this);
                finish();
            } else {
                // Allowing state loss: the app may have gone to the background meanwhile, when show() throws.
                getSupportFragmentManager().beginTransaction().add(new SplashDialog()
                        .setListener(v -> {
                            switch (v.getId()) {
                                case R.id.dialog_cancel:
                                    finish();
                                    break;
                                case R.id.dialog_ok:
                                    // The flag is saved before the main screen starts, so later
                                    // launches skip the dialog.
                                    MMKVUtils.getDef().putBoolean("agree", true);
                                    StartActivityUtils.startMainActivity(this);
                                    finish();
                                    break;
                            }
                        }), "splashDialog")
                        .commitAllowingStateLoss();
            }
        });
    }

    /**
     * Back is ignored, so the splash leaves only through the timer or a dialog button.
     */
    @Override
    public void onBackPressed() {
    }
}
