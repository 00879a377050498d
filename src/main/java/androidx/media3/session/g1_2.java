/*
 * Forwards a listener-set event to one of two MediaControllerImplBase static methods, passing the
 * captured PlayerInfo and the listener; kind 0 selects k and any other kind selects n.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class g1_2 implements ListenerSet.Event {
    public final int a;
    public final PlayerInfo b;

    public g1_2(PlayerInfo playerInfo, int kind) {
        this.a = kind;
        this.b = playerInfo;
    }

    @Override
    public final void invoke(Object obj) {
        switch (a) {
            case 0:
                MediaControllerImplBase.k(b, (Player.Listener) obj);
                break;
            default:
                MediaControllerImplBase.n(b, (Player.Listener) obj);
                break;
        }
    }
}
