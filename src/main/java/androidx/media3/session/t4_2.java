/*
 * Binds a MediaSessionLegacyStub into a legacy session task that, for each controller, calls one
 * of two static stub handlers chosen by a fixed selector.
 */
package androidx.media3.session;

public final class t4_2
implements MediaSessionLegacyStub.SessionTask {
    public final int a;
    public final MediaSessionLegacyStub b;

    public t4_2(MediaSessionLegacyStub mediaSessionLegacyStub, int kind) {
        this.a = kind;
        this.b = mediaSessionLegacyStub;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Selector 0 falls through to b, and every other value runs h.
        switch (this.a) {
            default: {
                MediaSessionLegacyStub.h(this.b, controllerInfo);
                return;
            }
            case 0: 
        }
        MediaSessionLegacyStub.b(this.b, controllerInfo);
    }
}
