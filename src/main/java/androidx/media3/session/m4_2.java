/*
 * Captures a single long and hands it, together with the received player wrapper or controller
 * callback, to a static helper, serving both as a Consumer of PlayerWrapper and as a
 * session-to-controller task.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class m4_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final long a;

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.q0(this.a, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.j(this.a, controllerCb, i);
    }

    public m4_2(long value) {
        this.a = value;
    }
}
