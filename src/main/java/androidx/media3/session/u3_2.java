/*
 * Posts a MediaLibrarySessionImpl together with an m_2 value as a Runnable. Both go to static
 * handler A when the selector is 0 and to w for any other selector.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.m_2;

public final class u3_2
implements Runnable {
    public final int a;
    public final MediaLibrarySessionImpl b;
    public final m_2 c;

    public u3_2(MediaLibrarySessionImpl mediaLibrarySessionImpl, m_2 future, int kind) {
        this.a = kind;
        this.b = mediaLibrarySessionImpl;
        this.c = future;
    }

    @Override
    public final void run() {
        switch (this.a) {
            default: {
                MediaLibrarySessionImpl.w(this.b, this.c);
                return;
            }
            case 0: 
        }
        MediaLibrarySessionImpl.A(this.b, this.c);
    }
}
