/*
 * Shows the splash layout, then opens the main screen and closes itself. initData records a start
 * time. initLoad either asks for external-storage write permission or, if it is already granted,
 * schedules the switch after the delay from getDelayMillis. The permission callback opens the main
 * screen at once for request code 97, whatever the user chose.
 */
package com.elbenex.content.ui.splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.base.BaseActivity;
import com.elbenex.content.ui.main.MainActivity;

public class SplashActivity extends BaseActivity {
    private long startTimeMillis;

    /**
     * Picks the delay from the time elapsed since initData: more than 2000 ms elapsed gives 1000
     * ms, otherwise 2000 ms, so 300 ms elapsed still waits the full 2000.
     */
    private int getDelayMillis() {
        long endTimeMillis = System.currentTimeMillis();
        long costTimeMillis = endTimeMillis - startTimeMillis;
        return costTimeMillis > 2000 ? 1000 : 2000;
    }

    @Override
    public void initData() {
        initStatusBar();
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public int initLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initLoad() {
        if (!(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            // This request code must match the one checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 97);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.openAction(context);
                    finish();
                }
            }, getDelayMillis());
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 97) {
            MainActivity.openAction(context);
            finish();
        }
    }
}
