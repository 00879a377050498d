/*
 * Runnable that hands the captured MediaSessionImpl to MediaSessionImpl.s for kind 0, or releases
 * the captured MediaController for any other kind.
 */
package androidx.media3.session;

public final class i4_2 implements Runnable {
    public final int a;
    public final Object b;

    public i4_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MediaSessionImpl.s((MediaSessionImpl) this.b);
                return;
            default:
                ((MediaController) this.b).release();
        }
    }
}
