/*
 * Pairs two objects for use as either a remote session task or a controller task. The remote path
 * reads them as a MediaControllerImplBase and a Surface. The controller path reads the same slots
 * as a PlayerInfo and its BundlingExclusions, so the constructor arguments must match the
 * interface the caller will use.
 */
package androidx.media3.session;

import android.os.RemoteException;
import android.view.Surface;

public final class q1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask {
    public final Object a;
    public final Object b;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.Z((MediaControllerImplBase) this.a, (Surface) this.b, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.f0((PlayerInfo) this.a, (PlayerInfo.BundlingExclusions) this.b, mediaControllerImplBase);
    }

    public q1_2(Object target, Object argument) {
        this.a = target;
        this.b = argument;
    }
}
