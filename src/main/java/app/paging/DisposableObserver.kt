package app.paging

import androidx.lifecycle.Lifecycle
import io.reactivex.Observer
import com.evtatra.main.media.core.LifecycleDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.internal.disposables.DisposableHelper
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.plugins.RxJavaPlugins

/**
 * An [Observer] that is also a [Disposable]. When a [Lifecycle] is given,
 * a [LifecycleDisposable] for this observer is registered on it.
 *
 * @param T the value type received by this observer
 */
open class DisposableObserver<T : Any>(lifecycle: Lifecycle?) : Observer<T>, Disposable {
    private val upstream = AtomicReference<Disposable?>()

    init {
        // The observer is disposed through the lifecycle, so callers need not dispose it by hand.
        lifecycle?.addObserver(LifecycleDisposable(lifecycle, this))
    }

    final override fun onSubscribe(d: Disposable) {
        val c = javaClass
        Objects.requireNonNull(d, "next is null")
        // Only the first upstream is kept; a second one is disposed at once.
        if (!upstream.compareAndSet(null, d)) {
            d.dispose()
            // A second subscribe after dispose is silently dropped; otherwise it is reported as a
            // protocol violation.
            if (upstream.get() !== DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(
                    ProtocolViolationException(
                        "It is not allowed to subscribe with a(n) " + c.name
                                + " multiple times. Please create a fresh instance of "
                                + c.name + " and subscribe that to the target source instead."
                    )
                )
            }
        }
    }

    /**
     * Returns true if this DisposableObserver has been disposed/cancelled.
     *
     * @return true if this DisposableObserver has been disposed/cancelled
     */
    final override fun isDisposed(): Boolean = upstream.get() === DisposableHelper.DISPOSED

    /**
     * Cancels the subscription (if any) and marks this observer as disposed, which
     * makes [isDisposed] return `true`.
     */
    final override fun dispose() {
        DisposableHelper.dispose(upstream)
    }

    /**
     * Subclasses override only onNext; completion and errors are always ignored.
     */
    override fun onNext(t: T) {}
    final override fun onComplete() {}
    final override fun onError(e: Throwable) {}
}
