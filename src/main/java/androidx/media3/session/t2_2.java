/*
 * Wraps a MediaControllerImplLegacy.ControllerInfo as a ListenerSet event, forwarding it with each
 * Player.Listener to one of two static legacy-controller handlers.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class t2_2
implements ListenerSet.Event {
    public final int a;
    public final MediaControllerImplLegacy.ControllerInfo b;

    public t2_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int kind) {
        this.a = kind;
        this.b = controllerInfo;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 falls through to v, and any other value returns early through a.
        switch (this.a) {
            default: {
                MediaControllerImplLegacy.a(this.b, (Player.Listener)object);
                return;
            }
            case 0: 
        }
        MediaControllerImplLegacy.v(this.b, (Player.Listener)object);
    }
}
