/*
 * Applies a captured float to a PlayerWrapper through MediaSessionStub: kind 0 calls o1 and any
 * other kind calls f1, both with the float as first argument.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class h5_2 implements Consumer {
    public final int a;
    public final float b;

    public h5_2(float value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public final void accept(Object playerWrapper) {
        switch (a) {
            case 0:
                MediaSessionStub.o1(b, (PlayerWrapper)playerWrapper);
                return;
            default:
                MediaSessionStub.f1(b, (PlayerWrapper)playerWrapper);
        }
    }
}
