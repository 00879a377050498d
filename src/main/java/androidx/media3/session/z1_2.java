/*
 * Provides two shared instances, with selectors 0 and 1, that act as a mapping function turning a
 * MediaItem into a Bundle and as a Consumer passing the selector to MediaSessionStub.S0.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

public final class z1_2
implements j5.d_2,
Consumer {
    public static final z1_2 b;
    public static final z1_2 c;
    public final int a;

    static {
        b = new z1_2(0);
        c = new z1_2(1);
    }

    public z1_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void accept(Object object) {
        MediaSessionStub.S0(this.a, (PlayerWrapper)object);
    }

    @Override
    public final Object apply(Object object) {
        // Both branches return the same bundle including local configuration, so apply does not
        // depend on the selector; only accept uses it.
        switch (this.a) {
            default: {
                return ((MediaItem)object).toBundleIncludeLocalConfiguration();
            }
            case 0: 
        }
        return ((MediaItem)object).toBundleIncludeLocalConfiguration();
    }
}
