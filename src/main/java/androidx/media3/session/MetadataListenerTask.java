/*
 * Delivers one MediaMetadata value to two audiences: local Player.Listener objects through
 * ListenerSet events, and remote controllers through their ControllerCb, with the int passed on.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MetadataListenerTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final MediaMetadata metadata;

    public MetadataListenerTask(MediaMetadata mediaMetadata) {
        this.metadata = mediaMetadata;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The listener arrives as Object and is cast, so the set must hold Player.Listener
        // instances.
        MediaControllerImplBase.S(this.metadata, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.h(this.metadata, controllerCb, i);
    }
}
