/*
 * Pairs one object with a boolean and exposes them through a listener event, a session task and a
 * remote session task. The object is read as a MediaControllerImplBase on the event and remote
 * paths and as a List on the session task, which alone returns a value.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class y_2
implements ListenerSet.Event,
MediaControllerImplBase.RemoteSessionTask,
MediaSessionStub.SessionTask {
    public final Object a;
    public final boolean b;

    public y_2(Object target, boolean value) {
        this.a = target;
        this.b = value;
    }

    @Override
    public final void invoke(Object object) {
        MediaControllerImplBase.o0((MediaControllerImplBase)this.a, this.b, (Player.Listener)object);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Because of the List cast, instances used on this path must be built with a list as the
        // target.
        return MediaSessionStub.G0((List)this.a, this.b, mediaSessionImpl, controllerInfo, seq);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.B0((MediaControllerImplBase)this.a, this.b, iMediaSession, seq);
    }
}
