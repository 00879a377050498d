/*
 * Carries a pair of session and player command sets to either side of a session link: a local
 * controller through run(MediaControllerImplBase), or a remote controller callback through
 * run(ControllerCb, int).
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;

public final class CommandsTask implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final SessionCommands sessionCommands;
    public final Player.Commands playerCommands;

    public CommandsTask(SessionCommands sessionCommands, Player.Commands commands) {
        this.sessionCommands = sessionCommands;
        this.playerCommands = commands;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Passes the command sets first and the controller last, the parameter order d0 takes.
        MediaControllerStub.d0(this.sessionCommands, this.playerCommands, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // The int is passed through unchanged, and a RemoteException from the callback propagates
        // to the caller.
        MediaSessionImpl.b(this.sessionCommands, this.playerCommands, controllerCb, i);
    }
}
