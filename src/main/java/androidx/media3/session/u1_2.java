/*
 * Stores a selector and two untyped values and implements three task interfaces whose methods cast
 * those values differently. One takes a String and LibraryParams, one calls on a
 * MediaControllerImplBase with either a Surface or a List, and one takes a SessionCommand and a
 * Bundle.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.Surface;

import java.util.List;

public final class u1_2
implements MediaControllerImplBase.RemoteSessionTask,
MediaSessionImpl.RemoteControllerTask,
MediaSessionStub.SessionTask {
    public final int a;
    public final Object b;
    public final Object c;

    public u1_2(Object target, Object argument, int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Returns whatever p0 produces and needs the session to be a MediaLibrarySessionImpl; the
        // selector is not consulted here.
        return MediaSessionStub.p0((String)this.b, (MediaLibraryService.LibraryParams)this.c, (MediaLibrarySessionImpl)mediaSessionImpl, controllerInfo, seq);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        // Selector 0 passes the argument as a List to E, and any other value passes it as a
        // Surface to u0.
        switch (this.a) {
            default: {
                MediaControllerImplBase.u0((MediaControllerImplBase)this.b, (Surface)this.c, iMediaSession, seq);
                return;
            }
            case 0: 
        }
        MediaControllerImplBase.E((MediaControllerImplBase)this.b, (List)this.c, iMediaSession, seq);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        MediaSessionImpl.k((SessionCommand)this.b, (Bundle)this.c, controllerCb, seq);
    }
}
