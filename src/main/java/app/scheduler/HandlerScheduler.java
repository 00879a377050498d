/*
 * RxJava Scheduler that runs work on an Android Handler's thread. Each task is wrapped in a
 * ScheduledRunnable, posted as a delayed Message and returned as its Disposable, so disposing it
 * removes the pending callback. Workers tag their messages with themselves, so one dispose
 * withdraws all of their pending tasks.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    /**
     * Wraps a task so its errors go to RxJavaPlugins.onError rather than propagating on the
     * Handler's thread, and so it can be removed from the queue by identity.
     */
    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Runnable runnable;
        public final Handler handler;

        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public final void dispose() {
            // run never checks the flag, so removing the queued callback is what cancels a task
            // that has not started yet.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final boolean async;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        /**
         * The delay goes through toMillis, which truncates, so 1500 microseconds becomes 1 ms and
         * anything under 1 ms becomes 0.
         */
        @SuppressLint("NewApi")
        @Override
        public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            // The check after posting covers a dispose that ran concurrently, since that dispose's
            // token removal may come before this message is queued.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            // Asynchronous messages bypass Looper sync barriers. The worker from createWorker has
            // this off.
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            if (disposed) {
                // Disposed while posting: withdraw the runnable again.
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }

        /**
         * The flag is set before the removal, so schedule calls racing with this see it and
         * withdraw their own post.
         */
        @Override
        public final void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }
    }

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    /**
     * These messages carry no token and are never asynchronous, so only the returned Disposable
     * can cancel one.
     */
    @SuppressLint("NewApi") @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(unit, "unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, false);
    }
}
