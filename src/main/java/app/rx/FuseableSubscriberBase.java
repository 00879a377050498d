/*
 * AtomicInteger-backed SimpleQueue base whose offer always throws, so subclasses are only read
 * from, never offered to.
 */
package app.rx;

import io.reactivex.internal.fuseable.SimpleQueue;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FuseableSubscriberBase<T> extends AtomicInteger implements SimpleQueue<T> {

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
