/*
 * Carries an object, an int index and a kind, and forwards each of three callbacks to a static
 * method that gets the object, the index and the callback's arguments. Only invoke reads the kind;
 * both run methods always cast the object to the stub type they forward to.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class h0_2 implements ListenerSet.Event, MediaSessionLegacyStub.SessionTask, MediaSessionStub.MediaItemPlayerTask {
    public final int b;
    public final int a;
    public final Object c;

    /**
     * Parameter order differs from the field letters: new h0_2(info, 4, 0) stores kind 0 in a and
     * index 4 in b.
     */
    public h0_2(Object target, int index, int kind) {
        this.a = kind;
        this.c = target;
        this.b = index;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 needs the object to be a PlayerInfo; any other kind needs a
        // MediaControllerImplBase.
        switch (a) {
            case 0:
                MediaControllerImplBase.e1((PlayerInfo) c, b, (Player.Listener) obj);
                break;
            default:
                MediaControllerImplBase.f1((MediaControllerImplBase) c, b, (Player.Listener) obj);
                break;
        }
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.e((MediaSessionLegacyStub) c, b, controllerInfo);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.r1((MediaSessionStub) c, b, playerWrapper, controllerInfo, list);
    }
}
