/*
 * Holds an index and two objects for two task kinds, and each constructor lays out the fields for
 * exactly one of them. The first constructor fills b and c with a controller and a List for the
 * remote session path. The second fills them with a legacy stub and a MediaDescriptionCompat for
 * the per-controller path.
 */
package androidx.media3.session;

import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;

import java.util.List;

public final class v1_2
implements MediaControllerImplBase.RemoteSessionTask,
MediaSessionLegacyStub.SessionTask {
    public final Object b;
    public final int a;
    public final Object c;

    public v1_2(MediaControllerImplBase mediaControllerImplBase, int index, List list) {
        this.b = mediaControllerImplBase;
        this.a = index;
        this.c = list;
    }

    public v1_2(MediaSessionLegacyStub mediaSessionLegacyStub, MediaDescriptionCompat mediaDescriptionCompat, int index) {
        this.b = mediaSessionLegacyStub;
        this.c = mediaDescriptionCompat;
        this.a = index;
    }

    /**
     * On an instance built by the legacy-stub constructor, the cast on b fails here, so each
     * instance must be dispatched through the interface its constructor prepared.
     */
    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.r0((MediaControllerImplBase)this.b, this.a, (List)this.c, iMediaSession, seq);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.z((MediaSessionLegacyStub)this.b, (MediaDescriptionCompat)this.c, this.a, controllerInfo);
    }
}
