/*
 * Captures a target and a long and forwards them either to a remote session call on a
 * MediaControllerImplBase or to a per-controller call on a MediaSessionLegacyStub, depending on
 * which interface method runs.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class w1_2
implements MediaControllerImplBase.RemoteSessionTask,
MediaSessionLegacyStub.SessionTask {
    public final Object b;
    public final long a;

    public w1_2(Object target, long value) {
        this.b = target;
        this.a = value;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.U((MediaControllerImplBase)this.b, this.a, iMediaSession, seq);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.y((MediaSessionLegacyStub)this.b, this.a, controllerInfo);
    }
}
