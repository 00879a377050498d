/*
 * Wraps a PlayerInfo as a ListenerSet event that forwards it with each Player.Listener to one of
 * three MediaControllerImplBase static handlers, chosen by the selector fixed at construction.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class r1
implements ListenerSet.Event {
    public final int a;
    public final PlayerInfo b;

    public r1(PlayerInfo playerInfo, int kind) {
        this.a = kind;
        this.b = playerInfo;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 1 calls G, 0 falls through to z, and every other value calls H.
        switch (this.a) {
            default: {
                MediaControllerImplBase.H(this.b, (Player.Listener)object);
                return;
            }
            case 1: {
                MediaControllerImplBase.G(this.b, (Player.Listener)object);
                return;
            }
            case 0: 
        }
        MediaControllerImplBase.z(this.b, (Player.Listener)object);
    }
}
