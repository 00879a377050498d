/*
 * Captures the arguments of a session task call so it can run later, possibly on another thread.
 * Each of the two constructors sets its own mode and stores four values, and run casts them back
 * for the matching static helper.
 */
package androidx.media3.session;

import androidx.media.MediaSessionManager;

public final class LegacySessionRunnable implements Runnable {
    // Selects which of the two calls run makes.
    public final int mode;
    public final Object first;
    public final int value;
    public final Object second;
    public final Object third;

    public LegacySessionRunnable(MediaSessionLegacyStub mediaSessionLegacyStub, int value, MediaSessionManager.RemoteUserInfo remoteUserInfo, MediaSessionLegacyStub.SessionTask sessionTask) {
        this.mode = 0;
        this.first = mediaSessionLegacyStub;
        this.value = value;
        this.second = remoteUserInfo;
        this.third = sessionTask;
    }

    /**
     * The int is this constructor's last parameter but lands in value, like the first
     * constructor's second parameter. run restores the original argument order when it calls p1.
     */
    public LegacySessionRunnable(MediaSessionStub.SessionTask sessionTask, MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int value) {
        this.mode = 1;
        this.first = sessionTask;
        this.second = mediaSessionImpl;
        this.third = controllerInfo;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MediaSessionLegacyStub.o((MediaSessionLegacyStub) this.first, this.value, (MediaSessionManager.RemoteUserInfo) this.second, (MediaSessionLegacyStub.SessionTask) this.third);
                return;
            default:
                MediaSessionStub.p1((MediaSessionStub.SessionTask) this.first, (MediaSessionImpl) this.second, (MediaSession.ControllerInfo) this.third, this.value);
                return;
        }
    }
}
