/*
 * Runnable that passes its two stored objects to a static helper chosen by the kind code: 0
 * targets MediaControllerHolder with a MediaController, and every other code targets MediaBrowser
 * with a Consumer and a MediaBrowser.Listener.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class l_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MediaControllerHolder.a((MediaControllerHolder) this.b, (MediaController) this.c);
                break;
            default:
                MediaBrowser.b((Consumer) this.b, (MediaBrowser.Listener) this.c);
                break;
        }
    }

    /**
     * Kind comes last in the arguments, yet it alone selects the branch that run takes.
     */
    public l_2(Object target, Object argument, int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }
}
