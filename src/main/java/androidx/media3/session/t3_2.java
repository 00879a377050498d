/*
 * Captures a target, a string, a count and LibraryParams, then replays them either to a
 * MediaBrowser.Listener through accept or to a controller callback with a sequence number through
 * run. Only run consults the selector.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.util.Consumer;

public final class t3_2
implements MediaSessionImpl.RemoteControllerTask,
Consumer {
    public final int a;
    public final Object b;
    public final String c;
    public final int d;
    public final MediaLibraryService.LibraryParams e;

    public t3_2(Object target, String string, int count, MediaLibraryService.LibraryParams libraryParams, int kind) {
        this.a = kind;
        this.b = target;
        this.c = string;
        this.d = count;
        this.e = libraryParams;
    }

    @Override
    public final void accept(Object object) {
        // accept ignores the selector and always casts the target to MediaBrowserImplBase.
        MediaBrowserImplBase.q1((MediaBrowserImplBase)this.b, this.c, this.d, this.e, (MediaBrowser.Listener)object);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException {
        // Selector 0 reaches t after the switch, and any other value calls v. Both branches need
        // the target to be a MediaLibrarySessionImpl.
        switch (this.a) {
            default: {
                MediaLibrarySessionImpl.v((MediaLibrarySessionImpl)this.b, this.c, this.d, this.e, controllerCb, seq);
                return;
            }
            case 0: 
        }
        MediaLibrarySessionImpl.t((MediaLibrarySessionImpl)this.b, this.c, this.d, this.e, controllerCb, seq);
    }
}
