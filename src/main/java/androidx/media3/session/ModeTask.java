/*
 * Carries one int to three consumers: Player.Listener events in the controller, remote controller
 * callbacks in the session, and PlayerWrapper actions in the session stub. The same value reaches
 * each path unchanged, and no other state is kept.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class ModeTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int value;

    public ModeTask(int value) {
        this.value = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.l(this.value, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.r(this.value, controllerCb, i);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSessionStub.d0(this.value, (PlayerWrapper) obj);
    }
}
