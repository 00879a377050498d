/*
 * Remote session task that forwards its MediaControllerImplBase, the session binder and the
 * sequence number to one of three MediaControllerImplBase helpers: kind 0 uses i1, 1 uses Q, and
 * any other kind, such as 2 or 5, uses g0.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class l0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase b;
    public final int a;

    public l0_2(MediaControllerImplBase controller, int kind) {
        this.a = kind;
        this.b = controller;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.i1(this.b, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.Q(this.b, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.g0(this.b, iMediaSession, i);
        }
    }
}
