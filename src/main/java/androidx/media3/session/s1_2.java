/*
 * Holds a target, an int and an argument and reuses them across three callback interfaces. Which
 * interface method runs decides how the untyped fields are cast. Notification callbacks expect a
 * MediaNotificationManager and a MediaSession, remote session tasks a MediaControllerImplBase and
 * a MediaItem, and controller tasks a String and a Bundle.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.MediaItem;

public final class s1_2
implements MediaControllerImplBase.RemoteSessionTask,
MediaControllerStub.ControllerTask,
MediaNotification.Provider.Callback {
    public final Object b;
    public final int a;
    public final Object c;

    public s1_2(Object target, int index, Object argument) {
        this.b = target;
        this.a = index;
        this.c = argument;
    }

    @Override
    public final void onNotificationChanged(MediaNotification mediaNotification) {
        MediaNotificationManager.c((MediaNotificationManager)this.b, this.a, (MediaSession)this.c, mediaNotification);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.K((MediaControllerImplBase)this.b, this.a, (MediaItem)this.c, iMediaSession, seq);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // The controller passed in is cast to MediaBrowserImplBase, so this path throws unless the
        // controller is one.
        MediaControllerStub.h0((String)this.b, this.a, (Bundle)this.c, (MediaBrowserImplBase)mediaControllerImplBase);
    }
}
