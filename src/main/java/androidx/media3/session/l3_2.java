/*
 * Runnable that, when run, forwards its three stored values to one of two static helpers chosen by
 * the kind code: 0 goes to MediaLibraryServiceLegacyStub, any other code to
 * MediaNotificationManager.
 */
package androidx.media3.session;

public final class l3_2 implements Runnable {
    public final int a;
    public final Object c;
    public final Object d;
    public final String b;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MediaLibraryServiceLegacyStub.k((MediaLibraryServiceLegacyStub) this.c, (MediaSession.ControllerInfo) this.d, this.b);
                break;
            // Any code other than 0, negatives included, lands here, so the objects must then be a
            // MediaNotificationManager and a MediaController.
            default:
                MediaNotificationManager.e((MediaNotificationManager) this.c, (MediaController) this.d, this.b);
                break;
        }
    }

    public l3_2(Object target, Object controller, String text, int kind) {
        this.a = kind;
        this.c = target;
        this.d = controller;
        this.b = text;
    }
}
