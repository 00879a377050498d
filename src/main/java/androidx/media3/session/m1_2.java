/*
 * Carries a target object and an int value and serves three roles: a listener event on a
 * MediaControllerImplBase, a player task on a MediaSessionStub, and a remote session task. The
 * listener and player-task paths ignore the kind code and always call the same helper. Only the
 * remote-task path branches on it. The target must be whichever class the chosen path casts to.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class m1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionStub.ControllerPlayerTask {
    public final int a;
    public final Object b;
    public final int c;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.i((MediaControllerImplBase) this.b, this.c, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.g1((MediaSessionStub) this.b, this.c, playerWrapper, controllerInfo);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.x0((MediaControllerImplBase) this.b, this.c, iMediaSession, i);
                break;
            // Every kind other than 0 uses this helper, passing the same controller and value.
            default:
                MediaControllerImplBase.N((MediaControllerImplBase) this.b, this.c, iMediaSession, i);
                break;
        }
    }

    public m1_2(Object target, int value, int kind) {
        this.a = kind;
        this.b = target;
        this.c = value;
    }
}
