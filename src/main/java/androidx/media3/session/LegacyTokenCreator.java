/*
 * Provides one stateless object that serves at once as a player consumer, a controller task and a
 * bundle creator. There is no mode, so the three shared instances behave identically and differ
 * only by name.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class LegacyTokenCreator implements MediaControllerStub.ControllerTask, Consumer, Bundleable.Creator {
    public static final LegacyTokenCreator SEEK_BACK_TASK = new LegacyTokenCreator();
    public static final LegacyTokenCreator FIRST_FRAME_TASK = new LegacyTokenCreator();
    public static final LegacyTokenCreator TOKEN_CREATOR = new LegacyTokenCreator();

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((PlayerWrapper) obj).seekBack();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Delegates decoding wholly to SessionTokenImplLegacy.a; nothing here inspects the bundle
        // first.
        return SessionTokenImplLegacy.a(bundle);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        mediaControllerImplBase.onRenderedFirstFrame();
    }
}
