/*
 * Stands in for seven callback interfaces with a single stored target that each method reads under
 * its own cast. Only invoke and run(ControllerCb, int) consult mode. The other five methods assume
 * a fixed target type: SessionPositionInfo, MediaSessionLegacyStub, MediaLibraryServiceLegacyStub,
 * PlaybackParameters or MediaItem. An instance is therefore usable only through the interfaces
 * whose cast matches what was stored. A mismatch shows up as ClassCastException when the call is
 * made, not at construction.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class MultiTypeTask implements ListenerSet.Event, MediaControllerStub.ControllerTask, AsyncFunction, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, Consumer, MediaSessionStub.SessionTask {
    public final Object target;
    // Selects the behaviour of invoke and run(MediaSession.ControllerCb, int).
    public final int mode;

    public MultiTypeTask(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Mode 0 expects a MediaControllerImplBase, mode 1 a legacy ControllerInfo, and any other
        // mode a MediaControllerImplLegacy target.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.X((MediaControllerImplBase) this.target, (Player.Listener) obj);
                return;
            case 1:
                MediaControllerImplLegacy.w((MediaControllerImplLegacy.ControllerInfo) this.target, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.r((MediaControllerImplLegacy) this.target, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.V((SessionPositionInfo) this.target, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.A((MediaSessionLegacyStub) this.target, controllerInfo);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // Modes 5 and 6 carry a Player.Commands and a List. Any other mode, including those used
        // for invoke, treats target as TrackSelectionParameters.
        switch (this.mode) {
            case 5:
                MediaSessionImpl.e((Player.Commands) this.target, controllerCb, i);
                return;
            case 6:
                MediaSessionImpl.p((List) this.target, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.s((TrackSelectionParameters) this.target, controllerCb, i);
                return;
        }
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public ListenableFuture apply(Object obj) {
        // The LibraryResult is the upstream value. The returned future is whatever n produces,
        // with the stored legacy stub as its first argument.
        return MediaLibraryServiceLegacyStub.n((MediaLibraryServiceLegacyStub) this.target, (LibraryResult) obj);
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.o0((PlaybackParameters) this.target, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Returns the helper's value as the task result, passing the stored MediaItem ahead of the
        // session, the controller and the int.
        return MediaSessionStub.b1((MediaItem) this.target, mediaSessionImpl, controllerInfo, i);
    }
}
