/*
 * Pairs a MediaControllerImplBase with an int that is passed along, not switched on: the listener
 * event calls A0 and the remote task calls I0, each with the controller and the same int.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class j1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final MediaControllerImplBase a;
    /**
     * Unlike the kind fields elsewhere, this value is plain data forwarded as an argument.
     */
    public final int b;

    public j1_2(MediaControllerImplBase mediaControllerImplBase, int index) {
        this.a = mediaControllerImplBase;
        this.b = index;
    }

    @Override
    public final void invoke(Object obj) {
        MediaControllerImplBase.A0(this.a, this.b, (Player.Listener) obj);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.I0(this.a, this.b, iMediaSession, seq);
    }
}
