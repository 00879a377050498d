/*
 * Carries a PlaybackParameters value as a ListenerSet event, delivering it with each
 * Player.Listener to one of two MediaControllerImplBase static handlers.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class v0_2
implements ListenerSet.Event {
    public final int a;
    public final PlaybackParameters b;

    public v0_2(PlaybackParameters playbackParameters, int kind) {
        this.a = kind;
        this.b = playbackParameters;
    }

    @Override
    public final void invoke(Object object) {
        // Selector 0 falls through to o1, and any other value calls g.
        switch (this.a) {
            default: {
                MediaControllerImplBase.g(this.b, (Player.Listener)object);
                return;
            }
            case 0: 
        }
        MediaControllerImplBase.o1(this.b, (Player.Listener)object);
    }
}
