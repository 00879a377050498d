/*
 * Binds a MediaSessionLegacyStub into a legacy session task that, for each controller, calls one
 * of two static stub handlers picked by a fixed selector.
 */
package androidx.media3.session;

public final class v4_2
implements MediaSessionLegacyStub.SessionTask {
    public final int a;
    public final MediaSessionLegacyStub b;

    public v4_2(MediaSessionLegacyStub mediaSessionLegacyStub, int kind) {
        this.a = kind;
        this.b = mediaSessionLegacyStub;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Selector 0 falls through to r, and every other value runs u.
        switch (this.a) {
            default: {
                MediaSessionLegacyStub.u(this.b, controllerInfo);
                return;
            }
            case 0: 
        }
        MediaSessionLegacyStub.r(this.b, controllerInfo);
    }
}
