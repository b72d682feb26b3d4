package com.miremex.pmlzgj.utils.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Executors for background work.
 */
public class MyExecutorTools {
    private MyExecutorTools() {
    }

    /**
     * A new single-thread scheduled executor: its tasks run one after another. The caller shuts
     * it down when done.
     */
    public static ScheduledExecutorService getSingleService() {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
