/*
 * Holds a target, an argument and a kind, and forwards each of three callbacks to a static method
 * taking both objects plus the callback's parameters. The Consumer path always reads them as a
 * MediaControllerImplBase and a PendingIntent. The session-task path always reads them as a
 * MediaSessionLegacyStub and a Rating. Only the remote task switches on the kind.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.RemoteException;

import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class h1_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer, MediaSessionLegacyStub.SessionTask {
    public final int a;
    public final Object b;
    public final Object c;

    public h1_2(Object target, Object argument, int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void accept(Object listener) {
        MediaControllerImplBase.c1((MediaControllerImplBase)this.b, (PendingIntent)this.c, (MediaController.Listener)listener);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        // Kind 0 sends TrackSelectionParameters to f0; any other kind sends the argument as a List
        // to a1, with the same session binder and sequence number.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.f0((MediaControllerImplBase)this.b, (TrackSelectionParameters)this.c, iMediaSession, seq);
                return;
            default:
                MediaControllerImplBase.a1((MediaControllerImplBase)this.b, (List)this.c, iMediaSession, seq);
                return;
        }
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.a((MediaSessionLegacyStub)this.b, (Rating)this.c, controllerInfo);
    }
}
