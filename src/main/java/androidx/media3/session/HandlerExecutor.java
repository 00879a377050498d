/*
 * Adapts an Android Handler to the Executor interface. Mode 0 hands each task, together with the
 * handler, to MediaNotificationManager.d; any other mode posts it straight to the handler's queue.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;
    public final int mode;

    public HandlerExecutor(Handler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                MediaNotificationManager.d(this.handler, runnable);
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }
}
