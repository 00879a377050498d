/*
 * Remote session task carrying a MediaControllerImplBase: kind 0 forwards the controller, session
 * binder and sequence number to m1, and any other kind forwards them to K0.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class j0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase b;
    public final int a;

    public j0_2(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.a = kind;
        this.b = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.m1(this.b, iMediaSession, seq);
                return;
            default:
                MediaControllerImplBase.K0(this.b, iMediaSession, seq);
        }
    }
}
