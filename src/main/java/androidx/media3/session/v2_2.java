/*
 * Defers a single static call as a Runnable. Selector 0 passes the target to
 * MediaControllerImplLegacy.x and any other value passes it to MediaSessionImpl.l, so the target
 * type must match the selector.
 */
package androidx.media3.session;

public final class v2_2
implements Runnable {
    public final int a;
    public final Object b;

    public v2_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            default: {
                MediaSessionImpl.l((MediaSessionImpl)this.b);
                return;
            }
            case 0: 
        }
        MediaControllerImplLegacy.x((MediaControllerImplLegacy)this.b);
    }
}
