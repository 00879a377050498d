/*
 * Binds a MediaControllerImplLegacy.ControllerInfo into a ListenerSet event, so each registered
 * Player.Listener is notified through one of two static handlers picked by the selector.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class r2_2
implements ListenerSet.Event {
    public final int a;
    public final MediaControllerImplLegacy.ControllerInfo b;

    public r2_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int kind) {
        this.a = kind;
        this.b = controllerInfo;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 reaches f after the switch, and any other value returns early through h.
        switch (this.a) {
            default: {
                MediaControllerImplLegacy.h(this.b, (Player.Listener)object);
                return;
            }
            case 0: 
        }
        MediaControllerImplLegacy.f(this.b, (Player.Listener)object);
    }
}
