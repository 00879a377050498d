/*
 * Turns a stored PlayerInfo into a ListenerSet event. invoke picks one of four
 * MediaControllerImplBase static handlers by the selector and hands it the snapshot plus each
 * Player.Listener it is called with.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class q_2
implements ListenerSet.Event {
    public final int a;
    public final PlayerInfo b;

    public q_2(PlayerInfo playerInfo, int kind) {
        this.a = kind;
        this.b = playerInfo;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 goes to F, 2 goes to F0, 1 falls through to r after the switch, and any other
        // value goes to Y0.
        switch (this.a) {
            default: {
                MediaControllerImplBase.Y0(this.b, (Player.Listener)object);
                return;
            }
            case 0: {
                MediaControllerImplBase.F(this.b, (Player.Listener)object);
                return;
            }
            case 2: {
                MediaControllerImplBase.F0(this.b, (Player.Listener)object);
                return;
            }
            case 1: 
        }
        MediaControllerImplBase.r(this.b, (Player.Listener)object);
    }
}
