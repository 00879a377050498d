/*
 * Adapts one of two static callbacks to the Consumer interface: the constructor stores a selector,
 * a target and an argument, and accept casts the stored pair and passes them on with the consumed
 * object.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class q2_2
implements Consumer {
    public final int a;
    public final Object b;
    public final Object c;

    public q2_2(Object target, Object argument, int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void accept(Object object) {
        // Selector 0 reaches the MediaControllerImplLegacy call after the switch, and every other
        // value, negatives included, takes the MediaSessionStub branch. The stored objects must
        // match the casts of the chosen branch, or a ClassCastException is thrown.
        switch (this.a) {
            default: {
                MediaSessionStub.q1((MediaSessionStub)this.b, (MediaSession.ControllerInfo)this.c, (PlayerWrapper)object);
                return;
            }
            case 0: 
        }
        MediaControllerImplLegacy.n((MediaControllerImplLegacy)this.b, (MediaControllerImplLegacy.ControllerInfo)this.c, (MediaController.Listener)object);
    }
}
