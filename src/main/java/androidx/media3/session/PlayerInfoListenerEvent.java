/*
 * Delivers one PlayerInfo snapshot to each Player.Listener in a ListenerSet, with mode picking one
 * of three MediaControllerImplBase helpers. Modes other than 0 and 1 share the last branch.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerInfoListenerEvent implements ListenerSet.Event {
    public final int mode;
    public final PlayerInfo playerInfo;

    public PlayerInfoListenerEvent(PlayerInfo playerInfo, int mode) {
        this.mode = mode;
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The listener is cast on each call, so the set must hold Player.Listener objects.
        switch (this.mode) {
            case 0:
                MediaControllerImplBase.u(this.playerInfo, (Player.Listener) obj);
                return;
            case 1:
                MediaControllerImplBase.v0(this.playerInfo, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.e(this.playerInfo, (Player.Listener) obj);
                return;
        }
    }
}
