/*
 * Runnable carrying four objects and a kind; kind 0 forwards them to
 * MediaLibraryServiceLegacyStub.e and any other kind to MediaSessionStub.K0, reading the same four
 * slots as different types.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.m_2;

public final class k3_2 implements Runnable {
    public final Object c;
    public final int a;
    public final Object d;
    public final Object b;
    public final Object e;

    /**
     * Parameter names fit kind 0 only; for other kinds the slots hold a MediaSessionImpl, a p, a
     * Consumer and an m_2, in that order.
     */
    public k3_2(Object target, Object controller,Object result,Object query, int kind) {
        this.a = kind;
        this.b = target;
        this.c = controller;
        this.d = result;
        this.e = query;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MediaLibraryServiceLegacyStub.e((MediaLibraryServiceLegacyStub) this.b, (MediaSession.ControllerInfo) this.c, (MediaBrowserServiceCompat.Result) this.d, (String) this.e);
                return;
            default:
                MediaSessionStub.K0((MediaSessionImpl) this.b, (com.google.common.util.concurrent.p) this.c, (Consumer) this.d, (m_2) this.e);
        }
    }
}
