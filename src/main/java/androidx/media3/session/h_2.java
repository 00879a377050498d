/*
 * Stores three untyped objects with no kind selector, so each of its two interfaces always reads
 * them the same way.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class h_2 implements Consumer,
        ListenerSet.Event {

    public final Object a, b, c;

    public h_2(Object source, Object detail, Object payload) {
        this.a = source;
        this.b = detail;
        this.c = payload;
    }

    @Override
    public final void accept(Object listener) {
        MediaBrowserImplLegacy$2.a((MediaBrowserImplLegacy$2)this.a, (String)this.b, (List)this.c, (MediaBrowser.Listener)listener);
    }

    @Override
    public final void invoke(Object listener) {
        // The event path reads the same fields as two ControllerInfo values and an Integer, so an
        // instance built for the Consumer path fails with ClassCastException here, and the reverse
        // also holds.
        MediaControllerImplLegacy.s((MediaControllerImplLegacy.ControllerInfo)this.a, 
                (MediaControllerImplLegacy.ControllerInfo)this.b, 
                (Integer)this.c, 
                (Player.Listener)listener);
    }
}
