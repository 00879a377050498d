/*
 * Shared instances that each act as a player consumer, a bundle decoder, a listener event and a
 * controller task. Mode changes only accept and fromBundle. invoke and run do the same thing on
 * every instance, so the constant chosen matters only for the first two.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerCommandTask implements ListenerSet.Event, MediaControllerStub.ControllerTask, Consumer, Bundleable.Creator {
    public static final PlayerCommandTask SEEK_TO_NEXT_TASK = new PlayerCommandTask(0);
    public static final PlayerCommandTask PLAYER_LISTENER_TASK = new PlayerCommandTask(1);
    public static final PlayerCommandTask CLEAR_ITEMS_TASK = new PlayerCommandTask(2);
    public static final PlayerCommandTask PREPARE_TASK = new PlayerCommandTask(3);
    public static final PlayerCommandTask SEEK_TASK = new PlayerCommandTask(4);
    public static final PlayerCommandTask NO_OP_TASK = new PlayerCommandTask(5);
    // Selects the behaviour of accept and fromBundle.
    public final int mode;

    public PlayerCommandTask(int mode) {
        this.mode = mode;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Mode 2 (CLEAR_ITEMS_TASK) clears the media items. Every other constant, including
        // PREPARE_TASK and SEEK_TASK, seeks to the next item.
        switch (this.mode) {
            case 2:
                ((PlayerWrapper) obj).clearMediaItems();
                return;
            default:
                ((PlayerWrapper) obj).seekToNext();
                return;
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Only SEEK_TASK (mode 4) decodes a SessionPositionInfo; all other modes decode through
        // LibraryResult.d.
        switch (this.mode) {
            case 4:
                return SessionPositionInfo.a(bundle);
            default:
                return LibraryResult.d(bundle);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.o((Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.c0(mediaControllerImplBase);
    }
}
