/*
 * Keeps two objects and an int that is data rather than a selector, so the interface called
 * decides the types: accept reads a MediaControllerImplBase and a List, while run reads two
 * Player.PositionInfo values.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class k0_2 implements Consumer, MediaSessionImpl.RemoteControllerTask {
    public final Object b;
    public final Object c;
    public final int a;

    public k0_2(Object first,Object second,int value) {
        this.b = first;
        this.c = second;
        this.a = value;
    }

    @Override
    public final void accept(Object listener) {
        MediaControllerImplBase.g1((MediaControllerImplBase)this.b, (List)this.c, this.a, (MediaController.Listener)listener);
    }

    @Override
    public final void run(MediaSession.ControllerCb controller, int seq) {
        MediaSessionImpl.PlayerListener.d((Player.PositionInfo)this.b, (Player.PositionInfo)this.c, this.a, controller, seq);
    }
}
