/*
 * Tracks the activities created and not yet destroyed, fed by lifecycle callbacks that the
 * constructor registers. getInstance shares one instance per Application and builds a new one when
 * handed another. getActivities hands out a copy, so callers can walk it while activities come and
 * go.
 */
package com.common.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities created and not yet destroyed, learnt through the application's lifecycle callbacks.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static ActivityStack instance;
    private final Application application;
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack(Application application) {
        this.application = application;
        // Only activities created after this registration are listed; earlier ones are never seen.
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * One instance for the application; a new application gets a new one.
     */
    public static synchronized ActivityStack getInstance(Context context) {
        Application app = (Application) context.getApplicationContext();
        // A replaced instance stays registered with its old application.
        if (instance == null || instance.application != app) {
            instance = new ActivityStack(app);
        }
        return instance;
    }

    public synchronized List<Activity> getActivities() {
        // A copy, so callers cannot change the tracked list and later lifecycle events do not
        // disturb their iteration.
        return new ArrayList<>(activities);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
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
