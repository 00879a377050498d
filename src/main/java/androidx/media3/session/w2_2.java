/*
 * Packs a selector and two objects into a Runnable that dispatches to one of four static handlers
 * spread across the legacy controller, the legacy stub and the session implementation.
 */
package androidx.media3.session;

import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.common.util.concurrent.m_2;

public final class w2_2
implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public w2_2(Object target, Object argument, int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        // Selector 0 falls through to MediaControllerImplLegacy.y with a MediaSessionCompat.Token,
        // and 1 hands a MediaSessionImpl to f. Selector 2 pairs an m_2 value with a ResultReceiver
        // for c, and any other value runs a legacy SessionTask for a controller through q.
        switch (this.a) {
            default: {
                MediaSessionLegacyStub.q((MediaSessionLegacyStub.SessionTask)this.b, (MediaSession.ControllerInfo)this.c);
                return;
            }
            case 2: {
                MediaSessionLegacyStub.c((m_2)this.b, (ResultReceiver)this.c);
                return;
            }
            case 1: {
                MediaSessionImpl.f((MediaSessionImpl)this.b, (com.google.common.util.concurrent.p)this.c);
                return;
            }
            case 0: 
        }
        MediaControllerImplLegacy.y((MediaControllerImplLegacy)this.b, (MediaSessionCompat.Token)this.c);
    }
}
