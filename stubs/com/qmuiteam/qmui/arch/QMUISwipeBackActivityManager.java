// Stand-in for QMUI arch (not served by any registry): QMUISwipeBackActivityManager, the stack of live activities.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Deque;

public final class QMUISwipeBackActivityManager implements Application.ActivityLifecycleCallbacks {
    private static QMUISwipeBackActivityManager instance;
    private final Application application;
    private final Deque<Activity> activities = new ArrayDeque<>();

    private QMUISwipeBackActivityManager(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        // Unlike QMUI, which builds its instance only on the first init, this stub builds and
        // registers a new one for each different application.
        if (instance == null || instance.application != application) {
            instance = new QMUISwipeBackActivityManager(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
