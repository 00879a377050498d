/*
 * Holds one object, an int and a long, and offers them to three task interfaces whose static
 * handlers expect the object to be a List, a MediaControllerImplBase or a MediaSessionStub
 * respectively.
 */
package androidx.media3.session;

import android.os.RemoteException;

import java.util.List;

public final class x1_2
implements MediaControllerImplBase.RemoteSessionTask,
MediaSessionStub.ControllerPlayerTask,
MediaSessionStub.SessionTask {
    public final Object c;
    public final int a;
    public final long b;

    public x1_2(Object target, int index, long value) {
        this.c = target;
        this.a = index;
        this.b = value;
    }

    /**
     * This is the only method here that returns a value, and it hands back whatever T0 returns for
     * the given session, controller and sequence number.
     */
    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        return MediaSessionStub.T0((List)this.c, this.a, this.b, mediaSessionImpl, controllerInfo, seq);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.M((MediaControllerImplBase)this.c, this.a, this.b, iMediaSession, seq);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.u0((MediaSessionStub)this.c, this.a, this.b, playerWrapper, controllerInfo);
    }
}
