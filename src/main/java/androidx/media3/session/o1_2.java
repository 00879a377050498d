/*
 * Holds a MediaControllerImplBase and a kind code so it can act either as an end-of-iteration
 * listener callback or as a remote session task. The iteration callback ignores the code and
 * forwards the listener together with its event flags. The remote task picks one of four static
 * helpers for code 0, 1, 2 or anything else, passing the controller, binder and int.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class o1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent {
    public final int a;
    public final MediaControllerImplBase b;

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        MediaControllerImplBase.z0(this.b, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.q(this.b, iMediaSession, i);
                break;
            case 1:
                MediaControllerImplBase.H0(this.b, iMediaSession, i);
                break;
            case 2:
                MediaControllerImplBase.L(this.b, iMediaSession, i);
                break;
            // Codes above 3, or negative codes, also reach this helper.
            default:
                MediaControllerImplBase.R0(this.b, iMediaSession, i);
                break;
        }
    }

    public o1_2(MediaControllerImplBase mediaControllerImplBase, int kind) {
        this.a = kind;
        this.b = mediaControllerImplBase;
    }
}
