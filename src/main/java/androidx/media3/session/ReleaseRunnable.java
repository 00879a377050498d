/*
 * Wraps one of two static calls in a Runnable so it can be posted elsewhere. Mode 0 casts target
 * to MediaControllerImplBase for d1, and every other mode casts it to MediaSessionImpl for i.
 */
package androidx.media3.session;

public final class ReleaseRunnable implements Runnable {
    // Selects whether a controller or a session is released.
    public final int mode;
    public final Object target;

    public ReleaseRunnable(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.d1((MediaControllerImplBase) this.target);
                return;
            default:
                MediaSessionImpl.i((MediaSessionImpl) this.target);
                return;
        }
    }
}
