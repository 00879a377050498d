/*
 * Wraps one object and a kind behind six callback interfaces, casting the object per interface and
 * forwarding it to a static helper. Only the three-argument run switches on the kind. Both invoke
 * and run(PlayerWrapper, ControllerInfo) pass the kind itself as an int argument, and the other
 * methods ignore it.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class i0_2 implements ListenerSet.Event,
        MediaSessionStub.ControllerPlayerTask,
        MediaSessionImpl.RemoteControllerTask,
        MediaSessionLegacyStub.SessionTask,
        MediaSessionStub.SessionTask,
        Consumer {

    public final Object b;
    /**
     * Serves both as a switch value and as data: R and d1 receive it directly.
     */
    public final int a;

    public i0_2(Object task, int kind) {
        this.b = task;
        this.a = kind;
    }

    @Override
    public void accept(Object obj) {
        MediaSessionStub.j0((Surface) b, (PlayerWrapper) obj);
    }

    @Override
    public void invoke(Object listener) {
        MediaControllerImplBase.R((MediaControllerImplBase) b, a, (Player.Listener) listener);
    }

    @Override
    public Object run(MediaSessionImpl session, MediaSession.ControllerInfo ctrlInfo, int i) {
        // Kind 2 treats the object as a nested ControllerPlayerTask; any other kind treats it as a
        // String and requires the session to be a MediaLibrarySessionImpl, or the cast fails.
        switch (a) {
            case 2:
                return MediaSessionStub.U0((MediaSessionStub.ControllerPlayerTask) b, session, ctrlInfo, i);
            default:
                return MediaSessionStub.D0((String) b, (MediaLibrarySessionImpl) session, ctrlInfo, i);
        }
    }

    @Override
    public void run(MediaSession.ControllerCb controller, int i) throws RemoteException {
        MediaSessionImpl.r((Bundle) b, controller, i);
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.p((MediaSessionLegacyStub) b, controllerInfo);
    }

    @Override
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.d1((MediaSessionStub) b, a, playerWrapper, controllerInfo);
    }
}
