/*
 * Pairs an int with one object so it can serve as a listener event, a remote controller task, a
 * future consumer and a media item task. Each method casts target differently: PlayerInfo or
 * MediaControllerImplBase for invoke depending on mode, MediaSessionStub for media item tasks,
 * ControllerInfo for accept, and PlayerWrapper for remote controller tasks. Only invoke reads
 * mode.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class PositionTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer, MediaSessionStub.MediaItemPlayerTask {
    public final Object target;
    public final int value;
    // Selects the behaviour of invoke.
    public final int mode;

    public PositionTask(Object obj, int value, int mode) {
        this.mode = mode;
        this.target = obj;
        this.value = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.y((PlayerInfo) this.target, this.value, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.q0((MediaControllerImplBase) this.target, this.value, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.t1((MediaSessionStub) this.target, this.value, playerWrapper, controllerInfo, list);
    }

    /**
     * Sets mode 2, which invoke treats like every non-zero mode. The PlayerWrapper stored here is
     * the type run(ControllerCb, int) expects.
     */
    public PositionTask(int value, PlayerWrapper playerWrapper) {
        this.mode = 2;
        this.value = value;
        this.target = playerWrapper;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // The ListenableFuture comes from the caller; the stored controller info and int are
        // passed ahead of it.
        MediaSessionStub.E0((MediaSession.ControllerInfo) this.target, this.value, (ListenableFuture) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.o(this.value, (PlayerWrapper) this.target, controllerCb, i);
    }
}
