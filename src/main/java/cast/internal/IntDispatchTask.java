/*
 * Runnable that passes a stored int code to the session's application status listener through
 * onStateChanged when it runs.
 */
package cast.internal;

public final class IntDispatchTask implements Runnable {
    public final CastController controller;
    public final int code;

    @Override // java.lang.Runnable
    public final void run() {
        CastController castController = this.controller;
        int i = this.code;
        castController.session.applicationStatusListener.onStateChanged(i);
    }

    public IntDispatchTask(CastController castController, int i) {
        this.controller = castController;
        this.code = i;
    }

}
