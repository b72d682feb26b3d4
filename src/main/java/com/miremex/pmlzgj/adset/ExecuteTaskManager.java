package com.miremex.pmlzgj.adset;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background task runner used around the ad set-up; init() starts its thread pool once.
 */
public class ExecuteTaskManager {
    private static volatile ExecuteTaskManager instance;
    private ExecutorService mExecutor;

    private ExecuteTaskManager() {
    }

    public static ExecuteTaskManager getInstance() {
        if (instance == null) {
            synchronized (ExecuteTaskManager.class) {
                if (instance == null) {
                    instance = new ExecuteTaskManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init() {
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newCachedThreadPool();
        }
    }
}
