package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.ReplaySubject;

/**
 * Stand-in for RxPermissions (not served for RxJava 3): requests permissions through the framework
 * and emits one boolean, true when all of them are granted.
 */
public class RxPermissions {

    private final FragmentActivity activity;
    private final ActivityResultLauncher<String[]> launcher;
    private ReplaySubject<Boolean> pending;

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        // registered while the fragment is being created, as the framework requires
        this.launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    public Observable<Boolean> request(String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            all &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (all) return Observable.just(true);
        pending = ReplaySubject.create();
        Observable<Boolean> answer = pending.take(1);
        launcher.launch(permissions);
        return answer;
    }

    private void onResult(Map<String, Boolean> result) {
        boolean all = !result.isEmpty();
        for (Boolean granted : result.values()) all &= Boolean.TRUE.equals(granted);
        if (pending != null) {
            ReplaySubject<Boolean> p = pending;
            pending = null;
            p.onNext(all);
            p.onComplete();
        }
    }
}
