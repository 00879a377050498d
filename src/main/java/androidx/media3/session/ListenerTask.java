/*
 * Bundles an int and one object so the same value can be delivered through four callback
 * interfaces used across controller and session code. The interface an instance is used through
 * decides how target is cast: PlayerInfo for listener events, PendingIntent for controller tasks,
 * the legacy stub for legacy session tasks, and a MediaItem or Timeline for remote controller
 * tasks. The creator must pair the target with the interface the instance will be handed to.
 */
package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;

public final class ListenerTask implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    // Selects the behaviour of run(MediaSession.ControllerCb, int).
    public final int mode;
    public final int value;
    public final Object target;

    public ListenerTask(Object obj, int value, int mode) {
        this.mode = mode;
        this.target = obj;
        this.value = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.P((PlayerInfo) this.target, this.value, (Player.Listener) obj);
    }

    /**
     * Fixes mode 1 for instances carrying a PendingIntent, which run(MediaControllerImplBase)
     * reads back.
     */
    public ListenerTask(int value, PendingIntent pendingIntent) {
        this.mode = 1;
        this.value = value;
        this.target = pendingIntent;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.l0(this.value, (PendingIntent) this.target, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.j((MediaSessionLegacyStub) this.target, this.value, controllerInfo);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.mode) {
            // Mode 2 expects a MediaItem. Every other mode, including 0 and 1, takes the Timeline
            // branch.
            case 2:
                MediaSessionImpl.PlayerListener.n((MediaItem) this.target, this.value, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.e((Timeline) this.target, this.value, controllerCb, i);
                return;
        }
    }
}
