/*
 * Holds a target, an argument and a kind behind four interfaces. Both accept and the
 * remote-session run switch on the kind, while invoke and the three-argument run always use fixed
 * types. Each method casts the two objects and forwards them, with its own parameters, to a static
 * helper.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class k1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, Consumer, MediaSessionStub.SessionTask {
    /**
     * Switch values: 3 in accept and 0 in run(IMediaSession, int); every other value takes the
     * default branch in each.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public k1_2(Object target, Object argument, int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 3 reads b as a ControllerCompatCallback and c as a Bundle; otherwise b must be a
        // MediaSessionStub and c TrackSelectionParameters, so kind 0 here goes to u1.
        switch (this.a) {
            case 3:
                MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) this.b, (Bundle) this.c, (MediaController.Listener) obj);
                return;
            default:
                MediaSessionStub.u1((MediaSessionStub) this.b, (TrackSelectionParameters) this.c, (PlayerWrapper) obj);
        }
    }

    @Override
    public final void invoke(Object obj) {
        MediaControllerImplBase.f((MediaItem) this.b, (PlayerInfo) this.c, (Player.Listener) obj);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Both stored objects are task interfaces, handed to V0 as they are.
        return MediaSessionStub.V0((MediaSessionStub.SessionTask) this.b, (MediaSessionStub.MediaItemPlayerTask) this.c, mediaSessionImpl, controllerInfo, i);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Kind 0 sends a Rating to M0; any other kind, including 3, sends a MediaItem to w.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.M0((MediaControllerImplBase) this.b, (Rating) this.c, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.w((MediaControllerImplBase) this.b, (MediaItem) this.c, iMediaSession, i);
        }
    }
}
