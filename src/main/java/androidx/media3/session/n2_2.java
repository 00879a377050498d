/*
 * Single-object holder that works as a session task, a remote session task, a controller task and
 * a session-to-controller task. Only the SessionTask entry point reads the kind code: kind 3
 * treats the object as a Rating, and every other code treats it as a List. The rest always cast to
 * a single type: a surface callback, a ConnectionState or a Bundle.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Rating;

import java.util.List;

public final class n2_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int a;
    public final Object b;

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.a) {
            case 3:
                return MediaSessionStub.H0((Rating) this.b, mediaSessionImpl, controllerInfo, i);
            // Any code other than 3 lands here, so the object must be a List whenever this entry
            // point runs with such a code.
            default:
                return MediaSessionStub.m1((List) this.b, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.SurfaceCallback.c((MediaControllerImplBase.SurfaceCallback) this.b, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.m0((ConnectionState) this.b, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        MediaSessionImpl.q((Bundle) this.b, controllerCb, i);
    }

    public n2_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
