package com.miremex.pmlzgj.base;

import android.app.Activity;

import java.util.Stack;

/**
 * The running BaseActivity instances, in the order they were created.
 */
public class AppActivityManager {
    private static volatile AppActivityManager instance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    private AppActivityManager() {
    }

    public static AppActivityManager getInstance() {
        if (instance == null) {
            synchronized (AppActivityManager.class) {
                if (instance == null) {
                    instance = new AppActivityManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }
}
