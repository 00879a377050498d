/*
 * Mode-selected shared instances that serve as a bundle decoder, a remote controller task and a
 * player consumer. fromBundle and accept branch on mode. run(ControllerCb, int) ignores it and
 * always forwards the first-frame notification with the given int.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class PlayerCreatorTask implements Bundleable.Creator, MediaSessionImpl.RemoteControllerTask, Consumer {
    public static final PlayerCreatorTask CONNECTION_STATE_CREATOR = new PlayerCreatorTask(0);
    public static final PlayerCreatorTask PREPARE_TASK = new PlayerCreatorTask(1);
    public static final PlayerCreatorTask SEEK_PREVIOUS_TASK = new PlayerCreatorTask(2);
    public static final PlayerCreatorTask EXCLUSIONS_CREATOR = new PlayerCreatorTask(3);
    public static final PlayerCreatorTask FIRST_FRAME_TASK = new PlayerCreatorTask(4);
    // Selects the behaviour of fromBundle and accept.
    public final int mode;

    public PlayerCreatorTask(int mode) {
        this.mode = mode;
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Only CONNECTION_STATE_CREATOR (mode 0) yields a ConnectionState. Modes 1 to 4, and any
        // other value, decode PlayerInfo.BundlingExclusions.
        switch (this.mode) {
            case 0:
                return ConnectionState.a(bundle);
            default:
                return PlayerInfo.BundlingExclusions.a(bundle);
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // A RemoteException from the callback propagates to whoever runs the task.
        controllerCb.onRenderedFirstFrame(i);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // SEEK_PREVIOUS_TASK (mode 2) moves to the previous media item. Every other mode calls
        // prepare, including CONNECTION_STATE_CREATOR and EXCLUSIONS_CREATOR.
        switch (this.mode) {
            case 2:
                ((PlayerWrapper) obj).seekToPreviousMediaItem();
                return;
            default:
                ((PlayerWrapper) obj).prepare();
                return;
        }
    }
}
