/*
 * Shared instances that decode bundles into session types and also act as a player consumer and a
 * media items task. Only fromBundle reads mode; accept and run behave the same on every instance.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class MediaItemsTaskCreator implements Bundleable.Creator, Consumer, MediaSessionStub.MediaItemsWithStartPositionPlayerTask {
    public static final MediaItemsTaskCreator CONNECTION_REQUEST_CREATOR = new MediaItemsTaskCreator(0);
    public static final MediaItemsTaskCreator PLAYER_INFO_CREATOR = new MediaItemsTaskCreator(1);
    public static final MediaItemsTaskCreator LIBRARY_RESULT_CREATOR = new MediaItemsTaskCreator(2);
    public static final MediaItemsTaskCreator PLAYER_INFO_EXCLUSIONS_CREATOR = new MediaItemsTaskCreator(3);
    public static final MediaItemsTaskCreator LIBRARY_RESULT_CREATOR_ALT = new MediaItemsTaskCreator(4);
    // Selects the type that fromBundle creates.
    public final int mode;

    public MediaItemsTaskCreator(int mode) {
        this.mode = mode;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSessionStub.e0((PlayerWrapper) obj);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Mode 0 decodes a ConnectionRequest and mode 3 a PlayerInfo. Modes 1, 2 and 4, including
        // PLAYER_INFO_CREATOR, fall through to LibraryResult.a, as does any other value.
        switch (this.mode) {
            case 0:
                return ConnectionRequest.a(bundle);
            case 3:
                return PlayerInfo.a(bundle);
            default:
                return LibraryResult.a(bundle);
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        // Hands the wrapper, together with the items and their start position, to MediaUtils in
        // one call.
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
