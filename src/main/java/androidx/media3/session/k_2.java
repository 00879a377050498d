/*
 * Runnable dispatching two captured objects by kind. Kind 0 hands a MediaControllerHolder and a
 * MediaController to MediaController.Builder.a, and 1 hands a p and an m_2 to
 * MediaLibraryServiceLegacyStub.h. Any other kind hands a MediaNotificationManager and a
 * MediaSession to MediaSessionService.a.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.m_2;

public final class k_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public k_2(Object target, Object argument, int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MediaController.Builder.a((MediaControllerHolder) this.b, (MediaController) this.c);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.h((com.google.common.util.concurrent.p) this.b, (m_2) this.c);
                return;
            default:
                MediaSessionService.a((MediaNotificationManager) this.b, (MediaSession) this.c);
        }
    }
}
