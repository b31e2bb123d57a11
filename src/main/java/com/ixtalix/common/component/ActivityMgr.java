/*
 * Process-wide registry of live activities: BaseActivity adds each in onCreate and removes it in
 * onDestroy, so finishActivity and AppExit can close them by class or all at once.
 */
package com.ixtalix.common.component;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理应用中打开的Activity
 */
public class ActivityMgr {

    private static ActivityMgr instance;
    private final List<Activity> activities = new ArrayList<>();

    private ActivityMgr() {
    }

    public static synchronized ActivityMgr getInstance() {
        if (instance == null) {
            instance = new ActivityMgr();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // A copy is walked so the list may change while activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match only; subclasses are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：关闭所有Activity
     */
    public void AppExit(Context context) {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
