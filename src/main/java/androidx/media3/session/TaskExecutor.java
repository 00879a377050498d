/*
 * Executor adapter over either a MediaLibrarySessionImpl, which receives each task through x in
 * mode 0, or a plain Handler in other modes.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    // Selects whether the session or a plain Handler runs the task.
    public final int mode;
    public final Object target;

    public TaskExecutor(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                MediaLibrarySessionImpl.x((MediaLibrarySessionImpl) this.target, runnable);
                return;
            // For any non-zero mode, target must be a Handler; the result of post is not checked.
            default:
                {
                    ((Handler) this.target).post(runnable);
                    return;
                }
        }
    }
}
