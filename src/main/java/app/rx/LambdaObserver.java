/*
 * Sits between an upstream source and a downstream Observer, passing signals through while running
 * one hook when the subscription arrives and another when it is disposed. The upstream field, a
 * plain non-atomic reference, doubles as the terminal flag. Setting it to DISPOSED after onError,
 * onComplete or dispose stops further terminal signals and turns dispose into a no-op, so the
 * dispose hook runs at most once and never after termination.
 */
package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import functional.Action;
import functional.Consumer2;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class LambdaObserver<T> implements Observer<T>,
        Disposable {

    public final Observer<? super T> downstream;

    public final Consumer2<? super Disposable> onSubscribe;

    public final Action onDispose;


    public Disposable upstream;

    public LambdaObserver(Observer<? super T> actual, Consumer2<? super Disposable> onSubscribe, Action onDispose) {
        this.downstream = actual;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void onNext(T value) {
        // Values pass straight through with no disposed check.
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable t) {
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        try {
            // If the hook throws, the incoming Disposable is cancelled and the downstream gets an
            // empty subscription followed by the error, so it never sees this wrapper.
            onSubscribe.accept(d);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            d.dispose();
            upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(e, downstream);
            return;
        }

        // validate accepts d only while no upstream is set yet; only then does the downstream
        // receive this wrapper as its Disposable.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        // Reading upstream first lets the real subscription be cancelled after the field is
        // marked; a failing dispose hook is reported globally and does not skip that cancellation.
        Disposable d = upstream;
        if (d != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            try {
                onDispose.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
