/*
 * Stores two ints and two objects for either a remote session call or a library session task. Each
 * constructor places its object arguments so that only the casts in its matching run method
 * succeed.
 */
package androidx.media3.session;

import android.os.RemoteException;

import java.util.List;

public final class y1_2
implements MediaControllerImplBase.RemoteSessionTask,
MediaSessionStub.SessionTask {
    public final Object c;
    public final Object d;
    public final int a;
    public final int b;

    public y1_2(MediaControllerImplBase mediaControllerImplBase, List list, int first, int second) {
        this.c = mediaControllerImplBase;
        this.d = list;
        this.a = first;
        this.b = second;
    }

    /**
     * Here c receives the String and d the LibraryParams, roles the other constructor gives to the
     * controller and the list.
     */
    public y1_2(String string, int first, int second, MediaLibraryService.LibraryParams libraryParams) {
        this.c = string;
        this.a = first;
        this.b = second;
        this.d = libraryParams;
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Needs the session to be a MediaLibrarySessionImpl and returns the result of r0
        // unchanged.
        return MediaSessionStub.r0((String)this.c, this.a, this.b, (MediaLibraryService.LibraryParams)this.d, (MediaLibrarySessionImpl)mediaSessionImpl, controllerInfo, seq);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.k1((MediaControllerImplBase)this.c, (List)this.d, this.a, this.b, iMediaSession, seq);
    }
}
