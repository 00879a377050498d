/*
 * Consumer of MediaController.Listener that holds a legacy controller, its ControllerInfo and a
 * kind code. It forwards all three, plus the listener, to one of two static helpers on
 * MediaControllerImplLegacy: kind 0 to the first, any other kind to the second.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class p2_2 implements Consumer {
    public final int a;
    public final MediaControllerImplLegacy b;
    public final MediaControllerImplLegacy.ControllerInfo c;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                MediaControllerImplLegacy.d(this.b, this.c, (MediaController.Listener) obj);
                break;
            default:
                MediaControllerImplLegacy.i(this.b, this.c, (MediaController.Listener) obj);
                break;
        }
    }

    public p2_2(MediaControllerImplLegacy mediaControllerImplLegacy, MediaControllerImplLegacy.ControllerInfo controllerInfo, int kind) {
        this.a = kind;
        this.b = mediaControllerImplLegacy;
        this.c = controllerInfo;
    }
}
