/*
 * Wraps one deferred static call in a Runnable so it can be posted elsewhere. The mode chosen at
 * construction picks which helper receives the stored target and argument.
 */
package androidx.media3.session;

public final class BrowserBuilderRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int mode;

    public BrowserBuilderRunnable(Object obj, Object obj2, int mode) {
        this.mode = mode;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 goes to MediaBrowser.Builder.a. Any other mode goes to
                // MediaControllerStub.k0, so the two fields must hold the types cast here.
                MediaBrowser.Builder.a((MediaControllerHolder) this.target, (MediaBrowser) this.argument);
                return;
            default:
                MediaControllerStub.k0((MediaControllerImplBase) this.target, (MediaControllerStub.ControllerTask) this.argument);
                return;
        }
    }
}
