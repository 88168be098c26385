/*
 * Tracks open activities in one process-wide list, adding each activity at most once. It finishes
 * activities either one at a time or all at once except those whose exact class is cls; subclasses
 * of cls are not spared.
 */
package com.misaza.jrdz.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理（单例）
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    /**
     * 移出栈并关闭（未关闭时）
     */
    public void killActivity(Activity activity) {
        if (activity == null) return;
        activities.remove(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    /**
     * 关闭除 cls 以外的所有 Activity
     */
    public void killAllActivityExcept(Class<?> cls) {
        // The loop walks a copy because killActivity removes from activities inside it, which
        // would otherwise throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) killActivity(activity);
        }
    }
}
