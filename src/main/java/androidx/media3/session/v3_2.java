/*
 * Runs one of two deferred static calls, each taking a target, an m_2 value and two more objects,
 * all captured at construction.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.m_2;

public final class v3_2
implements Runnable {
    public final int a;
    public final Object c;
    public final m_2 b;
    public final Object d;
    public final Object e;

    public v3_2(Object target, m_2 future, Object argument, Object extra, int kind) {
        this.a = kind;
        this.c = target;
        this.b = future;
        this.d = argument;
        this.e = extra;
    }

    @Override
    public final void run() {
        // Selector 0 falls through to the library-session call with a ControllerCb and a String.
        // Any other value calls the notification manager handler with a listener and a
        // MediaSession. Field c holds the target and b the m_2 value, against the letter order.
        switch (this.a) {
            default: {
                MediaNotificationManager.a((MediaNotificationManager)this.c, this.b, (MediaNotificationManager.MediaControllerListener)this.d, (MediaSession)this.e);
                return;
            }
            case 0: 
        }
        MediaLibrarySessionImpl.u((MediaLibrarySessionImpl)this.c, this.b, (MediaSession.ControllerCb)this.d, (String)this.e);
    }
}
