/*
 * Remote session task storing a controller, an int value and a kind code. When run, it passes the
 * controller, the value, the binder and the received int to one of two static helpers on
 * MediaControllerImplBase: kind 0 to the first, any other kind to the second.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class n0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int a;
    public final MediaControllerImplBase b;
    public final int c;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.J0(this.b, this.c, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.U0(this.b, this.c, iMediaSession, i);
                break;
        }
    }

    public n0_2(MediaControllerImplBase mediaControllerImplBase, int value, int kind) {
        this.a = kind;
        this.b = mediaControllerImplBase;
        this.c = value;
    }
}
