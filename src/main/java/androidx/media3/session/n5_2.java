/*
 * Shared strategy object with six preallocated instances that differ only in their kind code. Only
 * fromBundle reads the code: kind 2 decodes a CommandButton, and every other kind decodes a
 * SessionCommand. The other entry points ignore the code. They forward media item tasks to
 * MediaSessionStub or MediaUtils, tell a listener the first frame was rendered, or leave the
 * choice of notification id to the default provider builder.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class n5_2 implements MediaSessionStub.MediaItemsWithStartPositionPlayerTask, MediaSessionStub.MediaItemPlayerTask, Bundleable.Creator, DefaultMediaNotificationProvider.NotificationIdProvider, ListenerSet.Event {
    /**
     * Built once at class initialization; with only a final int field, each instance can be shared
     * freely.
     */
    public static final n5_2 b = new n5_2(0);
    public static final n5_2 c = new n5_2(1);
    public static final n5_2 d = new n5_2(2);
    public static final n5_2 e = new n5_2(3);
    public static final n5_2 f = new n5_2(4);
    public static final n5_2 g = new n5_2(5);
    public final int a;

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.Z0(playerWrapper, controllerInfo, list);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.a) {
            case 2:
                return CommandButton.a(bundle);
            // Kinds 0, 1, 3, 4 and 5 all decode a SessionCommand, so only instance d yields
            // CommandButtons.
            default:
                return SessionCommand.a(bundle);
        }
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public final int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.a(mediaSession);
    }

    public n5_2(int kind) {
        this.a = kind;
    }
}
