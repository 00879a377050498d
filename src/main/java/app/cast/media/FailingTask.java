/*
 * Runnable whose run always throws, since throwing null raises a NullPointerException.
 */
package app.cast.media;

public final class FailingTask<V> implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
