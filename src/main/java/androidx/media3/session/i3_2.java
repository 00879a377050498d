/*
 * Runnable that forwards two captured objects to a MediaLibraryServiceLegacyStub static helper:
 * kind 0 passes an m_2 and a MediaBrowserServiceCompat.Result to q, and any other kind passes a p
 * and a List to b.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.m_2;

import java.util.List;

public final class i3_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public i3_2(Object target, Object target2, int kind) {
        this.a = kind;
        this.b = target;
        this.c = target2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MediaLibraryServiceLegacyStub.q((m_2) this.b, (MediaBrowserServiceCompat.Result) this.c);
                return;
            default:
                MediaLibraryServiceLegacyStub.b((com.google.common.util.concurrent.p) this.b, (List) this.c);
        }
    }
}
