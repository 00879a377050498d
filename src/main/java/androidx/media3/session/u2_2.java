/*
 * Defers work on a stored object as a Runnable. Selector 0 hands a MediaControllerImplLegacy to
 * its static c handler, and any other value calls release on a MediaController.
 */
package androidx.media3.session;

public final class u2_2
implements Runnable {
    public final int a;
    public final Object b;

    public u2_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            default: {
                ((MediaController)this.b).release();
                return;
            }
            case 0: 
        }
        MediaControllerImplLegacy.c((MediaControllerImplLegacy)this.b);
    }
}
