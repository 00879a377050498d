/*
 * Listener event that pairs a PlayerInfo snapshot with a kind code. For each Player.Listener it is
 * invoked on, it forwards both to one of four static helpers on MediaControllerImplBase. Codes 0,
 * 1 and 2 select fixed helpers, and any other code selects the fourth.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class o_2 implements ListenerSet.Event {
    public final int a;
    public final PlayerInfo b;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.e0(this.b, (Player.Listener) obj);
                break;
            case 1:
                MediaControllerImplBase.v(this.b, (Player.Listener) obj);
                break;
            case 2:
                MediaControllerImplBase.c(this.b, (Player.Listener) obj);
                break;
            default:
                MediaControllerImplBase.l1(this.b, (Player.Listener) obj);
                break;
        }
    }

    public o_2(PlayerInfo playerInfo, int kind) {
        this.a = kind;
        this.b = playerInfo;
    }
}
