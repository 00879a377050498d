/*
 * Defers one of two controller bookkeeping calls until run. The constructor used fixes the mode,
 * and so which static helper gets the four stored references. They are kept as Object and cast
 * back when run executes.
 */
package androidx.media3.session;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectedControllerRunnable implements Runnable {
    // Selects which of the two calls run makes.
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    public ConnectedControllerRunnable(ConnectedControllersManager connectedControllersManager, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.mode = 0;
        this.first = connectedControllersManager;
        this.second = atomicBoolean;
        // The record goes into fourth and the second flag into third. Because run passes second,
        // fourth, third, the helper still receives them in constructor order.
        this.fourth = connectedControllerRecord;
        this.third = atomicBoolean2;
    }

    public ConnectedControllerRunnable(MediaSessionStub mediaSessionStub, MediaSession.ControllerInfo controllerInfo, MediaSessionImpl mediaSessionImpl, IMediaController iMediaController) {
        this.mode = 1;
        this.first = mediaSessionStub;
        this.second = controllerInfo;
        this.third = mediaSessionImpl;
        this.fourth = iMediaController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ConnectedControllersManager.a((ConnectedControllersManager) this.first, (AtomicBoolean) this.second, (ConnectedControllersManager.ConnectedControllerRecord) this.fourth, (AtomicBoolean) this.third);
                return;
            default:
                // Mode 1 passes the fields in the second constructor's parameter order: stub,
                // controller info, session, then the IMediaController.
                MediaSessionStub.i0((MediaSessionStub) this.first, (MediaSession.ControllerInfo) this.second, (MediaSessionImpl) this.third, (IMediaController) this.fourth);
                return;
        }
    }
}
