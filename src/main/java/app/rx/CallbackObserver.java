package app.rx;

import core.Observer;
import disposables.Disposable;
import exceptions.CompositeException;
import functional.Action;
import functional.Consumer2;
import functions.Functions;
import internal.DisposableHelper;
import util.ImageLoader;
import plugins.RxPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The atomic reference holds the upstream Disposable, or DISPOSED once terminated or disposed.
 */
public final class CallbackObserver<T>
        extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    public final Consumer2<? super T> onNext;

    public final Consumer2<? super Throwable> onError;

    public final Action onComplete;

    public final Consumer2<? super Disposable> onSubscribe;

    public CallbackObserver(Consumer2<? super T> onNext,
                            Consumer2<? super Throwable> onError, Action onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = Functions.DEFAULT_CONSUMER;
    }

    
    /**
     * 此处的 Disposable 为方法参数中传入的 Disposable
     * @param d the Disposable
     */
    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first Disposable; the callback runs only when that succeeds.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable e) {
                ImageLoader.throwIfFatal(e);
                // Upstream is disposed before the error is reported, so no further items arrive.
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
                ImageLoader.throwIfFatal(e);
                get().dispose();
                // The reference still holds the upstream, not DISPOSED, so this onError call still
                // reaches the error callback.
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            // DISPOSED is stored before the callback runs, so events the callback triggers are
            // dropped.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(t);
            } catch (Throwable e) {
                ImageLoader.throwIfFatal(e);
                // If the error callback itself fails, both errors reach the global handler
                // together.
                RxPlugins.onError(new CompositeException(t, e));
            }
        } else {
            // Errors after termination go to the global handler.
            RxPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable e) {
                ImageLoader.throwIfFatal(e);
                RxPlugins.onError(e);
            }
        }
    }

    /**
     * Disposable 相关方法
     */
    @Override
    public void dispose() {
        // Replaces the reference with DISPOSED and disposes the upstream it held.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
