/*
 * Runnable that passes the captured MediaSessionService to the static MediaSessionService.c when
 * run.
 */
package androidx.media3.session;

public final class k2_2 implements Runnable {
    public final Object a;

    public k2_2(Object target) {
        this.a = target;
    }

    @Override
    public final void run() {
        MediaSessionService.c((MediaSessionService) this.a);
    }
}
