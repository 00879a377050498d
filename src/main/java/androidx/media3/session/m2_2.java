/*
 * Single-object holder implementing six callback interfaces, so that one class can stand for many
 * small tasks across controller and session code. The kind code matters only where an interface
 * has several targets. The SessionTask run picks a MediaItem helper for kind 7 and a library
 * helper otherwise. The RemoteControllerTask run picks list, playback-parameters or video-size
 * helpers for kinds 3, 4 and anything else. The other entry points ignore the code and always cast
 * the stored object to one type.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class m2_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    public final int a;
    /**
     * Its runtime type must fit the entry point actually called. For example, kind 4 through
     * RemoteControllerTask needs a PlaybackParameters, and that same object would fail the cast if
     * invoked as a ListenerSet.Event.
     */
    public final Object b;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplLegacy.o((MediaControllerImplLegacy.ControllerInfo) this.b, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.a) {
            case 7:
                return MediaSessionStub.w0((MediaItem) this.b, mediaSessionImpl, controllerInfo, i);
            // Any kind other than 7 reaches here, where the stored object is another SessionTask
            // and the session is cast to MediaLibrarySessionImpl, so a plain session throws
            // ClassCastException.
            default:
                return MediaSessionStub.Q0((MediaSessionStub.SessionTask) this.b, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.SurfaceCallback.d((MediaControllerImplBase.SurfaceCallback) this.b, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.i0((Player.Commands) this.b, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        switch (this.a) {
            case 3:
                MediaSessionImpl.g((List) this.b, controllerCb, i);
                break;
            case 4:
                MediaSessionImpl.PlayerListener.m((PlaybackParameters) this.b, controllerCb, i);
                break;
            // Kinds other than 3 and 4 read the object as a VideoSize.
            default:
                MediaSessionImpl.PlayerListener.c((VideoSize) this.b, controllerCb, i);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.g((MediaSessionLegacyStub) this.b, controllerInfo);
    }

    public m2_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
