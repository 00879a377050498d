/*
 * Packages five captured values into a Runnable so the static MediaLibraryServiceLegacyStub.g call
 * can run later; run passes them on in constructor order.
 */
package androidx.media3.session;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class q3_2
implements Runnable {
    public final MediaLibraryServiceLegacyStub a;
    /**
     * The counter and the list are kept as references, so any other holder of them sees changes
     * made during the deferred call.
     */
    public final AtomicInteger b;
    public final k5.y_2 c;
    public final List d;
    public final com.google.common.util.concurrent.p e;

    public q3_2(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, AtomicInteger atomicInteger, k5.y_2 result, List list, com.google.common.util.concurrent.p future) {
        this.a = mediaLibraryServiceLegacyStub;
        this.b = atomicInteger;
        this.c = result;
        this.d = list;
        this.e = future;
    }

    @Override
    public final void run() {
        MediaLibraryServiceLegacyStub.g(this.a, this.b, this.c, this.d, this.e);
    }
}
