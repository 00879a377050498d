/*
 * Fans a PlayerInfo out to Player.Listener objects in a ListenerSet, using mode to choose among
 * MediaControllerImplBase.W0, E0 and L0. Every mode except 0 and 1 reaches L0.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerInfoTask implements ListenerSet.Event {
    public final PlayerInfo playerInfo;
    public final int mode;

    public PlayerInfoTask(PlayerInfo playerInfo, int mode) {
        this.mode = mode;
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The same event object is invoked once per listener, so every listener sees the one
        // stored PlayerInfo.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.W0(this.playerInfo, (Player.Listener) obj);
                return;
            case 1:
                MediaControllerImplBase.E0(this.playerInfo, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.L0(this.playerInfo, (Player.Listener) obj);
                return;
        }
    }
}
