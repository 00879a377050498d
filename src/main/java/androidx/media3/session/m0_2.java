/*
 * Remote session task holding a MediaControllerImplBase and a kind code. When run with a session
 * binder and an int, it forwards all three to one of three static helpers. Codes 0 and 1 pick
 * fixed helpers, and every other code falls through to the third.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class m0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int a;
    public final MediaControllerImplBase b;

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.b(this.b, iMediaSession, i);
                break;
            case 1:
                MediaControllerImplBase.w0(this.b, iMediaSession, i);
                break;
            // Codes above 2, and negative codes, also reach this helper.
            default:
                MediaControllerImplBase.a(this.b, iMediaSession, i);
                break;
        }
    }

    public m0_2(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.a = kind;
        this.b = mediaControllerImplBase;
    }
}
