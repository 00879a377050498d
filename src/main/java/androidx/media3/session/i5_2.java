/*
 * Stateless function object whose int kind chooses its behavior in three interfaces; eight shared
 * instances cover kinds 0 to 7. The Consumer path acts on a PlayerWrapper and fromBundle picks
 * which Bundleable type to build. The run method sets media items through MediaUtils whatever the
 * kind.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class i5_2 implements Consumer, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Bundleable.Creator {
    /**
     * These instances hold nothing but the kind, so one can be reused across calls; which kinds
     * mean something depends on the interface used.
     */
    public static final i5_2 b = new i5_2(0);
    public static final i5_2 c = new i5_2(1);
    public static final i5_2 d = new i5_2(2);
    public static final i5_2 e = new i5_2(3);
    public static final i5_2 f = new i5_2(4);
    public static final i5_2 g = new i5_2(5);
    public static final i5_2 h = new i5_2(6);
    public static final i5_2 i = new i5_2(7);
    public final int a;

    public i5_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void accept(Object player) {
        // Kinds 3 to 7 all fall to the default and pause, so instance e (kind 3) and instance i
        // (kind 7) behave the same here.
        switch (a) {
            case 0:
                ((PlayerWrapper)player).seekToNextMediaItem();
                break;
            case 1:
                MediaSessionStub.m0((PlayerWrapper)player);
                break;
            case 2:
                MediaSessionStub.B0((PlayerWrapper)player);
                break;
            default:
                ((PlayerWrapper)player).pause();
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 5 builds a LibraryResult and 6 builds LibraryParams; every other kind, including 0,
        // builds a SessionResult.
        switch (a) {
            case 5:
                return LibraryResult.b(bundle);
            case 6:
                return MediaLibraryService.LibraryParams.a(bundle);
            default:
                return SessionResult.a(bundle);
        }
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
