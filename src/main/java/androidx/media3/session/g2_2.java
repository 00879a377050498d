/*
 * Delivers a listener-set event by passing the captured PlayerInfo and the listener to a
 * MediaControllerImplBase static method chosen by kind: 0 picks b0, 1 picks O0, and any other
 * value, such as 2, picks C0.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class g2_2 implements ListenerSet.Event {
    public final int a;
    public final PlayerInfo b;

    public g2_2(PlayerInfo playerInfo, int kind) {
        this.a = kind;
        this.b = playerInfo;
    }

    @Override
    public final void invoke(Object obj) {
        switch (a) {
            case 0:
                MediaControllerImplBase.b0(b, (Player.Listener) obj);
                break;
            case 1:
                MediaControllerImplBase.O0(b, (Player.Listener) obj);
                break;
            default:
                MediaControllerImplBase.C0(b, (Player.Listener) obj);
                break;
        }
    }
}
