/*
 * Shares one int value across a Consumer, a remote controller task and a notification id provider.
 * Only accept reads the selector; the other two methods always pass the value straight to their
 * static handler.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class s4_2
implements MediaSessionImpl.RemoteControllerTask,
Consumer,
DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int a;
    public final int b;

    /**
     * The arguments are stored crosswise: the second one becomes the selector a, and the first
     * becomes the value b.
     */
    public s4_2(int value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public final void accept(Object object) {
        // Selector 1 reaches t0 after the switch, and any other value returns through O0.
        switch (this.a) {
            default: {
                MediaSessionStub.O0(this.b, (PlayerWrapper)object);
                return;
            }
            case 1: 
        }
        MediaSessionStub.t0(this.b, (PlayerWrapper)object);
    }

    @Override
    public final int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.b(this.b, mediaSession);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.b(this.b, controllerCb, seq);
    }
}
