/*
 * Pairs an int with one object and implements five task interfaces, each of which casts the object
 * to what its static handler expects. The List constructor serves the controller-task path. The
 * general constructor serves the others, where the object must be a MediaSession.ControllerInfo,
 * MediaControllerImplBase, MediaSessionLegacyStub or MediaSessionStub to match the method that
 * runs.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.m_2;

import java.util.List;

public final class t1_2
implements MediaControllerImplBase.RemoteSessionTask,
MediaControllerStub.ControllerTask,
MediaSessionLegacyStub.SessionTask,
Consumer,
MediaSessionStub.MediaItemPlayerTask {
    public final int a;
    public final Object b;

    /**
     * A list stored here passes the cast only in run(MediaControllerImplBase); the other four
     * methods cast b to non-list types.
     */
    public t1_2(int index, List list) {
        this.a = index;
        this.b = list;
    }

    public t1_2(Object target, int index) {
        this.b = target;
        this.a = index;
    }

    @Override
    public void accept(Object object) {
        MediaSessionStub.P0((MediaSession.ControllerInfo)this.b, this.a, (m_2)object);
    }

    @Override
    public void run(IMediaSession iMediaSession, int seq) throws RemoteException {
        MediaControllerImplBase.a0((MediaControllerImplBase)this.b, this.a, iMediaSession, seq);
    }

    @Override
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        // Unlike the other handlers, g0 takes the int first and the object second.
        MediaControllerStub.g0(this.a, (List)this.b, mediaControllerImplBase);
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.v((MediaSessionLegacyStub)this.b, this.a, controllerInfo);
    }

    @Override
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.A0((MediaSessionStub)this.b, this.a, playerWrapper, controllerInfo, list);
    }
}
