/*
 * Passes the captured PlayerInfo and the event's listener to a MediaControllerImplBase static
 * method picked by kind: 0 calls V0, 1 calls h1, and every other value calls l0.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class h2_2 implements ListenerSet.Event {
    public final int a;
    public final PlayerInfo b;

    public h2_2(PlayerInfo playerInfo, int kind) {
        this.a = kind;
        this.b = playerInfo;
    }

    @Override
    public final void invoke(Object obj) {
        switch (a) {
            case 0:
                MediaControllerImplBase.V0(b, (Player.Listener) obj);
                break;
            case 1:
                MediaControllerImplBase.h1(b, (Player.Listener) obj);
                break;
            default:
                MediaControllerImplBase.l0(b, (Player.Listener) obj);
                break;
        }
    }
}
