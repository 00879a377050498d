/*
 * Captures a single boolean and serves it both as a Consumer of a PlayerWrapper and as a
 * per-controller remote task, sending each to a different static handler with no selector
 * involved.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class r4_2
implements MediaSessionImpl.RemoteControllerTask,
Consumer {
    public final boolean a;

    public r4_2(boolean value) {
        this.a = value;
    }

    @Override
    public final void accept(Object object) {
        MediaSessionStub.k0(this.a, (PlayerWrapper)object);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.w(this.a, controllerCb, seq);
    }
}
