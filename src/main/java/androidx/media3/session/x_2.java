/*
 * Wraps one boolean as both a Consumer of a PlayerWrapper and a ListenerSet event, forwarding it
 * to MediaSessionStub.I0 or MediaControllerImplBase.p0 respectively; there is no selector.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class x_2
implements ListenerSet.Event,
Consumer {
    public final boolean a;

    public x_2(boolean value) {
        this.a = value;
    }

    @Override
    public final void accept(Object object) {
        MediaSessionStub.I0(this.a, (PlayerWrapper)object);
    }

    @Override
    public final void invoke(Object object) {
        MediaControllerImplBase.p0(this.a, (Player.Listener)object);
    }
}
