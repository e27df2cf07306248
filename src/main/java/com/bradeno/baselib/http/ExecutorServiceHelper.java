/*
 * Lazily created singleton: the holder class is initialised on the first getInstance call, which
 * the JVM makes thread-safe. Its one worker runs tasks in turn, so a long task delays all later
 * ones.
 */
package com.bradeno.baselib.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池（单线程，按提交顺序执行）。
 */
public class ExecutorServiceHelper {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ExecutorServiceHelper() {
    }

    private static class Holder {
        static final ExecutorServiceHelper INSTANCE = new ExecutorServiceHelper();
    }

    public static ExecutorServiceHelper getInstance() {
        return Holder.INSTANCE;
    }

    public void execRun(Runnable run) {
        executor.execute(run);
    }
}
