package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.ReplaySubject;

/**
 * Stand-in for RxPermissions (not served for RxJava 3): requests permissions through the framework
 * and emits one boolean, true when all of them are granted. Like the library it asks through a
 * headless fragment added on request, so it may be built at any time (e.g. in a click handler).
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";

    private final FragmentActivity activity;
    private final FragmentManager manager;

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.manager = fragment.getChildFragmentManager();
    }

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.manager = activity.getSupportFragmentManager();
    }

    public Observable<Boolean> request(String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            all &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (all) return Observable.just(true);
        Asker asker = (Asker) manager.findFragmentByTag(TAG);
        if (asker == null) {
            asker = new Asker();
            manager.beginTransaction().add(asker, TAG).commitNow();
        }
        return asker.ask(permissions);
    }

    /** Headless fragment that owns the framework permission request. */
    public static class Asker extends Fragment {
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        private ReplaySubject<Boolean> pending;

        Observable<Boolean> ask(String[] permissions) {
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
}
