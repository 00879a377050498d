/*
 * One-object holder covering eight callback interfaces across controller and session code. Each
 * entry point casts the stored object to its own type: a MediaController for the Consumer path, a
 * MediaControllerImplLegacy for the iteration-finished path, LibraryParams for the session task,
 * and a controller, Bundle, DeviceInfo or legacy stub for the rest. Only the single-argument
 * listener event reads the kind code.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class p1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent, ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask, Consumer {
    public final int a;
    /**
     * Nothing ties the object to the kind or the interface in use; a mismatch surfaces as
     * ClassCastException only when that entry point runs.
     */
    public final Object b;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaController.a((MediaController) this.b, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 2:
                MediaControllerImplLegacy.k((MediaControllerImplLegacy.ControllerInfo) this.b, (Player.Listener) obj);
                break;
            // Any kind other than 2 treats the object as a PlaybackException, so an instance
            // holding another type must not be invoked through this event with such a code.
            default:
                MediaControllerImplLegacy.t((PlaybackException) this.b, (Player.Listener) obj);
                break;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        MediaControllerImplLegacy.p((MediaControllerImplLegacy) this.b, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The incoming session must be a MediaLibrarySessionImpl, or the cast throws before the
        // helper runs.
        return MediaSessionStub.a1((MediaLibraryService.LibraryParams) this.b, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.W((MediaControllerImplBase) this.b, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.P((Bundle) this.b, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.v((DeviceInfo) this.b, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.t((MediaSessionLegacyStub) this.b, controllerInfo);
    }

    public p1_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
