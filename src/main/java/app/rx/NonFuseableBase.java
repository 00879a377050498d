/*
 * Stateless SimpleQueue base whose offer always throws, for subclasses that are only polled.
 */
package app.rx;

import io.reactivex.internal.fuseable.SimpleQueue;

public abstract class NonFuseableBase<T> implements SimpleQueue<T> {

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
