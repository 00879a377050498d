/*
 * Runnable carrying two references for a later static call. Mode 0 passes a ListenableFuture and a
 * MediaBrowserServiceCompat.Result to the legacy library stub. Any other mode passes a
 * MediaSessionStub and a ControllerInfo to MediaSessionStub.v0.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class ServiceTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final int mode;

    public ServiceTask(Object obj, Object obj2, int mode) {
        this.mode = mode;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MediaLibraryServiceLegacyStub.o((ListenableFuture) this.target, (MediaBrowserServiceCompat.Result) this.argument);
                return;
            default:
                MediaSessionStub.v0((MediaSessionStub) this.target, (MediaSession.ControllerInfo) this.argument);
                return;
        }
    }
}
