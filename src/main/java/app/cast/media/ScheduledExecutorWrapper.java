/*
 * Wraps a ScheduledExecutorService so every scheduled job runs inside a task wrapper. Each call
 * returns a ScheduledTaskFuture that pairs the wrapper with the future returned by the delegate.
 * One-shot runnables are adapted into callables and go through CallableTask, the same as
 * callables. Periodic runnables use RepeatingTask instead. The same delegate is also passed to the
 * superclass.
 */
package app.cast.media;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorWrapper extends ExecutorWrapper implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public ScheduledExecutorWrapper(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit unit) {
        // Executors.callable wraps the runnable so the task completes with a null result.
        CallableTask task = new CallableTask(Executors.callable(runnable, (Object) null));
        return new ScheduledTaskFuture(task, this.delegate.schedule(task, delay, unit));
    }

    /**
     * Fixed rate spaces runs from their start times, while scheduleWithFixedDelay below counts
     * from the end of the previous run.
     */
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        RepeatingTask task = new RepeatingTask(runnable);
        return new ScheduledTaskFuture(task, this.delegate.scheduleAtFixedRate(task, initialDelay, period, unit));
    }

    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        RepeatingTask task = new RepeatingTask(runnable);
        return new ScheduledTaskFuture(task, this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit));
    }

    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        CallableTask task = new CallableTask(callable);
        return new ScheduledTaskFuture(task, this.delegate.schedule(task, delay, unit));
    }
}
