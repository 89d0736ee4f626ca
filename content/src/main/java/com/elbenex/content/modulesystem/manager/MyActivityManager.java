/*
 * Keeps the open activities that BaseActivity adds in onCreate and removes in onDestroy, so the
 * list is in creation order and finishActivityTo can walk back from the newest.
 */
package com.elbenex.content.modulesystem.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first (BaseActivity adds and removes them).
 */
public class MyActivityManager {
    private static final MyActivityManager INSTANCE = new MyActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the activities above the newest one of this class.
     */
    public void finishActivityTo(Class<?> cls) {
        // With A, B, C, D open, finishActivityTo(B.class) finishes D and C and stops at B; if no
        // activity has that class, all are finished. finish only asks an activity to close, so
        // removal happens later in onDestroy, not during this loop.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == cls) {
                return;
            }
            activity.finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
