/*
 * Runnable performing one of three actions on its captured object: kind 0 passes a
 * MediaSessionImpl to MediaSessionImpl.c, 1 releases a MediaController, and any other kind quits a
 * HandlerThread.
 */
package androidx.media3.session;

import android.os.HandlerThread;

public final class j4_2 implements Runnable {
    public final int a;
    public final Object b;

    public j4_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MediaSessionImpl.c((MediaSessionImpl) this.b);
                return;
            case 1:
                ((MediaController) this.b).release();
                return;
            default:
                ((HandlerThread) this.b).quit();
        }
    }
}
