/*
 * Wraps a MediaController release call in a Runnable so it can be posted to a thread or executor.
 * The mode value never changes what run does, since the switch has only a default branch.
 */
package androidx.media3.session;

public final class ControllerReleaseRunnable implements Runnable {
    public final int mode;
    public final MediaController controller;

    public ControllerReleaseRunnable(MediaController mediaController, int mode) {
        this.mode = mode;
        this.controller = mediaController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            default:
                this.controller.release();
                return;
        }
    }
}
