/*
 * Runnable dispatching two captured objects by kind. Kind 0 sends an m_2 and a
 * MediaBrowserServiceCompat.Result to MediaLibraryServiceLegacyStub.p, and 1 sends a
 * BrowserLegacyCb and a List to BrowserLegacyCb.a. Any other kind sends a MediaSessionImpl and a
 * PlayerWrapper to MediaSessionImpl.m.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.m_2;

import java.util.List;

public final class j3_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public j3_2(Object target, Object argument, int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MediaLibraryServiceLegacyStub.p((m_2) this.b, (MediaBrowserServiceCompat.Result) this.c);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.BrowserLegacyCb.a((MediaLibraryServiceLegacyStub.BrowserLegacyCb) this.b, (List) this.c);
                return;
            default:
                MediaSessionImpl.m((MediaSessionImpl) this.b, (PlayerWrapper) this.c);
        }
    }
}
