/*
 * Strategy object shared through five preallocated instances that differ only in their kind code.
 * Only the Consumer entry point reads the code: kind 2 seeks forward, and every other code seeks
 * to the previous item. The remaining entry points ignore it, decoding a session token from a
 * Bundle or applying media items to the player wrapper.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class m5_2 implements MediaSessionStub.MediaItemPlayerTask, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer, Bundleable.Creator {
    /**
     * Created once when the class initializes; the only field is a final int, so each instance can
     * be reused across calls.
     */
    public static final m5_2 b = new m5_2(0);
    public static final m5_2 c = new m5_2(1);
    public static final m5_2 d = new m5_2(2);
    public static final m5_2 e = new m5_2(3);
    public static final m5_2 f = new m5_2(4);
    public final int a;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 2:
                ((PlayerWrapper) obj).seekForward();
                break;
            // Every kind except 2 seeks to the previous item, so instances b, c, e and f all
            // behave alike here and only d seeks forward.
            default:
                ((PlayerWrapper) obj).seekToPrevious();
                break;
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return SessionTokenImplBase.a(bundle);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.M0(playerWrapper, controllerInfo, list);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }

    public m5_2(int kind) {
        this.a = kind;
    }
}
