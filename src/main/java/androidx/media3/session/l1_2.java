/*
 * Holds two captured objects so that one instance can act as a listener event, a controller-side
 * remote session task or a session-side controller task. Each entry point casts the stored pair to
 * the types its static helper expects and forwards the call. The caller must therefore build it
 * with objects matching whichever interface it will be used through.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class l1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final Object a;
    public final Object b;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplLegacy.q((MediaControllerImplLegacy.ControllerInfo) this.a, (Integer) this.b, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.n0((MediaControllerImplBase) this.a, (MediaItem) this.b, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        MediaSessionImpl.n((SessionCommand) this.a, (Bundle) this.b, controllerCb, i);
    }

    /**
     * Values are stored without checks, so a wrong type fails with ClassCastException only when
     * the matching entry point runs.
     */
    public l1_2(Object target, Object argument) {
        this.a = target;
        this.b = argument;
    }
}
