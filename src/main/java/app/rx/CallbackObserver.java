/*
 * Observer that routes each Rx signal to caller-supplied callbacks and holds the upstream
 * Disposable in its own atomic reference, so disposing it cancels the subscription. Once onError,
 * onComplete or dispose swaps in the DISPOSED marker, later values are dropped and a late error
 * goes to the global RxJava error handler. A callback that throws is turned into an error signal
 * or reported globally rather than escaping into the source.
 */
package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T>
        extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    public final Consumer<? super T> onNext;

    public final Consumer<? super Throwable> onError;

    public final Action onComplete;

    public final Consumer<? super Disposable> onSubscribe;

    public CallbackObserver(Consumer<? super T> onNext,
                            Consumer<? super Throwable> onError, Action onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        // The subscribe hook is a no-op here, so onSubscribe only stores the upstream.
        this.onSubscribe = Functions.emptyConsumer();
    }

    
    /**
     * 此处的 Disposable 为方法参数中传入的 Disposable
     * @param d the Disposable
     */
    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps d only if no upstream is held yet, so a second subscription cannot replace
        // the first.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                d.dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().dispose();
                // get().dispose() cancels the upstream but leaves this reference unchanged, so
                // isDisposed is still false and onError still passes the exception to the error
                // callback.
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            // Marking disposed before calling the callback makes this the only terminal signal
            // delivered; a later onError goes to the global handler and a later onComplete is
            // ignored.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The original error and the callback's own failure are reported together.
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    /**
     * Disposable 相关方法
     */
    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
