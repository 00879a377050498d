/*
 * Runnable storing up to five objects and a kind code, forwarding them on run to one of three
 * static helpers: a library service stub, a notification manager or a broadcast callback. Both
 * constructors fill the same fields. The typed one fixes kind 1 and places its arguments where
 * case 1 reads them back.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.Timeline;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class m3_2 implements Runnable {
    public final int a;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object b;
    public final Object c;

    public m3_2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.a = kind;
        this.d = first;
        this.e = second;
        this.f = third;
        this.b = fourth;
        this.c = fifth;
    }

    /**
     * Field placement differs from parameter order: the controller goes into f while the string
     * and bundle go into b and c, matching the argument order that case 1 passes on.
     */
    public m3_2(MediaNotificationManager mediaNotificationManager, MediaSession mediaSession, String str, Bundle bundle, MediaController mediaController) {
        this.a = 1;
        this.d = mediaNotificationManager;
        this.e = mediaSession;
        this.b = str;
        this.c = bundle;
        this.f = mediaController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MediaLibraryServiceLegacyStub.j((MediaLibraryServiceLegacyStub) this.d, (MediaSession.ControllerInfo) this.e, (MediaBrowserServiceCompat.Result) this.f, (String) this.b, (Bundle) this.c);
                break;
            case 1:
                MediaNotificationManager.h((MediaNotificationManager) this.d, (MediaSession) this.e, (String) this.b, (Bundle) this.c, (MediaController) this.f);
                break;
            // Any kind other than 0 or 1 takes this branch, which needs the callback, an
            // AtomicInteger, two lists and a Timeline in d, e, f, b and c.
            default:
                MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.a((MediaSessionLegacyStub.ControllerLegacyCbForBroadcast) this.d, (AtomicInteger) this.e, (List) this.f, (List) this.b, (Timeline) this.c);
                break;
        }
    }
}
