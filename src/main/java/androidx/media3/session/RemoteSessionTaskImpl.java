/*
 * Holds a controller and one argument for two uses: as a remote session task given an
 * IMediaSession and an int, with PlaybackParameters, and as a consumer applied to each
 * MediaController.Listener, with a Bundle.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Consumer;

public final class RemoteSessionTaskImpl implements MediaControllerImplBase.RemoteSessionTask, Consumer {
    public final MediaControllerImplBase controller;
    public final Object argument;

    public RemoteSessionTaskImpl(MediaControllerImplBase mediaControllerImplBase, Object obj) {
        this.controller = mediaControllerImplBase;
        // argument is cast on each use, so an instance built with PlaybackParameters fits only
        // run, and one built with a Bundle fits only accept.
        this.argument = obj;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.A(this.controller, (PlaybackParameters) this.argument, iMediaSession, i);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaControllerImplBase.B(this.controller, (Bundle) this.argument, (MediaController.Listener) obj);
    }
}
