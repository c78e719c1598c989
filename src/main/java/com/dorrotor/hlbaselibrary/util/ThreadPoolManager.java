/*
 * One app-wide cached thread pool. Idle threads are reused and new ones are created on demand,
 * with no upper limit.
 */
package com.dorrotor.hlbaselibrary.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    /**
     * Nothing here shuts it down, so it lives as long as the process.
     */
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();

    public static ExecutorService getThreadPool() {
        return THREAD_POOL;
    }
}
