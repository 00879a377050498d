/*
 * Binds a MediaControllerImplLegacy.ControllerInfo into a ListenerSet event that notifies each
 * Player.Listener through one of two static legacy-controller handlers.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class s2_2
implements ListenerSet.Event {
    public final int a;
    public final MediaControllerImplLegacy.ControllerInfo b;

    public s2_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int kind) {
        this.a = kind;
        this.b = controllerInfo;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 falls through to g after the switch, and every other value returns through b.
        switch (this.a) {
            default: {
                MediaControllerImplLegacy.b(this.b, (Player.Listener)object);
                return;
            }
            case 0: 
        }
        MediaControllerImplLegacy.g(this.b, (Player.Listener)object);
    }
}
