/*
 * Holds a MediaControllerImplBase and a kind. As a listener event it always calls y0. As a remote
 * session task it picks one of four MediaControllerImplBase helpers by kind, each given the
 * controller, the session binder and the sequence number.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class i1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final MediaControllerImplBase b;
    public final int a;

    public i1_2(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.a = kind;
        this.b = mediaControllerImplBase;
    }

    @Override
    public final void invoke(Object obj) {
        MediaControllerImplBase.y0(this.b, (Player.Listener) obj);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        // Kind 0 calls D0, 1 calls c0 and 3 calls C; 2 shares the default branch with any unlisted
        // value, so kind 7 also reaches V.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.D0(this.b, iMediaSession, seq);
                return;
            case 1:
                MediaControllerImplBase.c0(this.b, iMediaSession, seq);
                return;
            case 2:
            default:
                MediaControllerImplBase.V(this.b, iMediaSession, seq);
                return;
            case 3:
                MediaControllerImplBase.C(this.b, iMediaSession, seq);
        }
    }
}
