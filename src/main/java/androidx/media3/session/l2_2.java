/*
 * Wraps one captured object so it can serve as a listener event that passes a
 * MediaControllerImplLegacy.ControllerInfo, or as a remote task on a session binder that passes a
 * surface callback, casting to whichever type the chosen path needs.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class l2_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final Object a;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplLegacy.j((MediaControllerImplLegacy.ControllerInfo) this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.SurfaceCallback.b((MediaControllerImplBase.SurfaceCallback) this.a, iMediaSession, i);
    }

    public l2_2(Object target) {
        this.a = target;
    }
}
