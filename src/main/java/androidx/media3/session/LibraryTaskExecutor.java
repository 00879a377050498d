/*
 * Adapts either a library session or a Handler to the Executor interface, so tasks can be
 * submitted through one type.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class LibraryTaskExecutor implements Executor {
    // Selects whether the session or a plain Handler runs the task.
    public final int mode;
    public final Object target;

    public LibraryTaskExecutor(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                MediaLibrarySessionImpl.C((MediaLibrarySessionImpl) this.target, runnable);
                return;
            // Any mode other than 0 treats target as a Handler; any other object makes execute
            // throw ClassCastException. The boolean returned by post is dropped.
            default:
                {
                    ((Handler) this.target).post(runnable);
                    return;
                }
        }
    }
}
