/*
 * Dispatches one deferred static call built from three captured objects, choosing by selector
 * between a library-session handler, a session-implementation handler and a service handler.
 */
package androidx.media3.session;

public final class w3_2
implements Runnable {
    public final int a;
    public final Object c;
    public final Object b;
    public final Object d;

    public w3_2(Object target, Object argument, Object extra, int kind) {
        this.a = kind;
        this.c = target;
        this.b = argument;
        this.d = extra;
    }

    @Override
    public final void run() {
        // Selector 0 falls through to F with a controller and a String, and 1 calls d with a
        // controller and a Runnable. Any other value calls MediaSessionService.b with a
        // notification manager and a session.
        switch (this.a) {
            default: {
                MediaSessionService.b((MediaSessionService)this.c, (MediaNotificationManager)this.b, (MediaSession)this.d);
                return;
            }
            case 1: {
                MediaSessionImpl.d((MediaSessionImpl)this.c, (MediaSession.ControllerInfo)this.b, (Runnable)this.d);
                return;
            }
            case 0: 
        }
        MediaLibrarySessionImpl.F((MediaLibrarySessionImpl)this.c, (MediaSession.ControllerInfo)this.b, (String)this.d);
    }
}
