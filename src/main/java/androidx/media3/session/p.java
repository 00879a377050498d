/*
 * Listener event carrying a PlayerInfo and a kind code. Each invocation hands the snapshot and the
 * received Player.Listener to one of four MediaControllerImplBase helpers. Codes 0 to 2 each map
 * to one helper, and all remaining codes share the last.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class p implements ListenerSet.Event {
    public final int a;
    public final PlayerInfo b;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.S0(this.b, (Player.Listener) obj);
                break;
            case 1:
                MediaControllerImplBase.d(this.b, (Player.Listener) obj);
                break;
            case 2:
                MediaControllerImplBase.m(this.b, (Player.Listener) obj);
                break;
            default:
                MediaControllerImplBase.O(this.b, (Player.Listener) obj);
                break;
        }
    }

    public p(PlayerInfo playerInfo, int kind) {
        this.a = kind;
        this.b = playerInfo;
    }
}
