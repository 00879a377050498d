/*
 * Holds a target, an argument and a kind, and forwards three callbacks to static helpers; only the
 * three-argument run switches on the kind.
 */
package androidx.media3.session;

import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;

public final class i_2 implements Consumer, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int a;
    public final Object b;
    public final Object c;

    public i_2(Object target,Object argument,int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    /**
     * This constructor takes the String first but stores it in c, the same slot the other
     * constructor fills from its second parameter, so the text ends up in c as the String casts
     * expect.
     */
    public i_2(String text,Object target,int kind) {
        this.a = kind;
        this.c = text;
        this.b = target;
    }

    @Override
    public final void accept(Object listener) {
        MediaBrowserImplLegacy$2.b((MediaBrowserImplLegacy$2)this.b, (String)this.c, (MediaBrowser.Listener)listener);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSession, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Kind 2 reads b as a Rating for W0; any other kind reads it as LibraryParams and requires
        // a MediaLibrarySessionImpl for R0.
        switch (this.a) {
            case 2:
                return MediaSessionStub.W0((String)this.c, (Rating)this.b, mediaSession, controllerInfo, seq);
            default:
                return MediaSessionStub.R0((String)this.c, (MediaLibraryService.LibraryParams)this.b, (MediaLibrarySessionImpl)mediaSession, controllerInfo, seq);
        }
    }

    @Override
    public final void run(MediaSession.ControllerCb controller, int seq) {
        // Here both slots must hold PlayerWrapper instances, whatever the kind.
        MediaSessionImpl.a((PlayerWrapper)this.b, (PlayerWrapper)this.c, controller, seq);
    }
}
