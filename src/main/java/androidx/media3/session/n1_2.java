/*
 * One-object holder implementing five callback interfaces, so each small task in library,
 * controller and session code can be expressed as an instance. The AsyncFunction path feeds a
 * LibraryResult into a library service stub helper and returns that helper's future. The listener
 * and remote-session paths always use one fixed helper each. Only SessionTask and
 * RemoteControllerTask read the kind code, each choosing among three targets, and the stored
 * object must have the type that branch casts to.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class n1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, AsyncFunction, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int a;
    public final Object b;

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        return MediaLibraryServiceLegacyStub.d((MediaLibraryServiceLegacyStub) this.b, (LibraryResult) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplLegacy.m((MediaControllerImplLegacy.ControllerInfo) this.b, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.a) {
            // Kind 6 expects a List, kind 7 expects another SessionTask to delegate to, and every
            // other kind expects a String paired with a library session.
            case 6:
                return MediaSessionStub.C0((List) this.b, mediaSessionImpl, controllerInfo, i);
            case 7:
                return MediaSessionStub.J0((MediaSessionStub.SessionTask) this.b, mediaSessionImpl, controllerInfo, i);
            default:
                // The session is cast to MediaLibrarySessionImpl, so this branch requires a
                // library session.
                return MediaSessionStub.f0((String) this.b, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.i0((MediaControllerImplBase) this.b, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.a) {
            case 3:
                MediaSessionImpl.h((MediaSessionImpl) this.b, controllerCb, i);
                break;
            case 4:
                MediaSessionImpl.PlayerListener.g((PlaybackException) this.b, controllerCb, i);
                break;
            // Kinds other than 3 and 4 read the object as AudioAttributes. Kind 3 instead expects
            // the MediaSessionImpl itself, and kind 4 expects a PlaybackException.
            default:
                MediaSessionImpl.PlayerListener.i((AudioAttributes) this.b, controllerCb, i);
                break;
        }
    }

    public n1_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
