/*
 * Runs Runnables on one process-wide ThreadPoolExecutor sized from the CPU count, with threads
 * numbered by a custom factory. The executor and factory are static, so every ThreadPoolManager
 * returned by getInstance shares them.
 */
package app.util3;

import android.util.Log;

import app.util.AppUtils;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPoolManager {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static ThreadPoolManager instance;
    public static final ThreadFactory threadFactory = new ThreadPoolManager.ThreadNamer();
    /**
     * With 8 cores, this gives 9 core threads and a maximum of 17. Because the deque has no
     * capacity bound, extra tasks queue once the core threads are busy instead of starting threads
     * toward the maximum. Idle threads above the core count end after 10 seconds.
     */
    public static final ThreadPoolExecutor executor
            = new ThreadPoolExecutor(
            cpuCount + 1,
            cpuCount * 2 + 1,
            10,
            TimeUnit.SECONDS,
            new LinkedBlockingDeque<>(),
            threadFactory
    );

    public static ThreadPoolManager getInstance() {
        // This lazy creation has no lock.
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    private static final class ThreadNamer implements ThreadFactory {
        private final AtomicInteger counter = new AtomicInteger(1);

        public final Thread newThread(Runnable r) {
            // The counter starts at 1 and is atomic, so each created thread gets a distinct
            // increasing number after the "ThreadPool#" prefix.
            return new Thread(r, AppUtils.newBuilder("ThreadPool#")
                    .append(counter.getAndIncrement())
                    .toString());
        }
    }

    public final void execute(Runnable runnable) {
        // The CPU count is logged at error level on every submission, before the task is handed to
        // the executor.
        Log.e("ThreadPool", AppUtils.newBuilder("CPU_COUNT:")
                .append(cpuCount)
                .toString());
        executor.execute(runnable);
    }


}
