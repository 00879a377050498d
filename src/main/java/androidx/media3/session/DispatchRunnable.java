/*
 * Defers a call on a session object to run time. The mode chooses between
 * ConnectedControllersManager.b with a controller info and MediaLibrarySessionImpl.z with a
 * future.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

public final class DispatchRunnable implements Runnable {
    // Selects which of the two calls run makes.
    public final int mode;
    public final Object session;
    public final Object argument;

    public DispatchRunnable(MediaSessionImpl session, Object argument, int mode) {
        this.mode = mode;
        this.session = session;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ConnectedControllersManager.b((MediaSessionImpl) this.session, (MediaSession.ControllerInfo) this.argument);
                return;
            default:
                // The constructor accepts any MediaSessionImpl, but this branch casts it to
                // MediaLibrarySessionImpl, so non-zero modes need a library session instance.
                MediaLibrarySessionImpl.z((MediaLibrarySessionImpl) this.session, (ListenableFuture) this.argument);
                return;
        }
    }
}
