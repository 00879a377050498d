/*
 * Exposes one HandlerScheduler bound to the main Looper, built through a holder class when
 * MainScheduler initializes; failures there are rethrown unchecked.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

import java.util.Objects;

import io.reactivex.exceptions.Exceptions;

public final class MainScheduler {
    public static final HandlerScheduler MAIN;

    public static final class MainSchedulerHolder {
        public static final HandlerScheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    static {
        try {
            MAIN = MainSchedulerHolder.instance;
            if (MAIN == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * The null check repeats the one already made in the static block.
     */
    public static Scheduler main() {
        return Objects.requireNonNull(MAIN, "scheduler == null");
    }
}
