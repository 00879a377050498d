package app.rx;

import core.Observer;
import disposables.Disposable;
import functional.Action;
import functional.Consumer2;
import internal.DisposableHelper;
import internal.EmptyDisposable;
import util.ImageLoader;
import plugins.RxPlugins;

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
        downstream.onNext(value);
    }

    /**
     * Once upstream is DISPOSED, errors go to the global handler, so downstream gets at most one
     * terminal event.
     */
    @Override
    public void onError(Throwable t) {
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        } else {
            RxPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        // A completion after termination is dropped without notice.
        if (upstream != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        try {
            // If the callback throws, the new upstream is disposed and downstream receives the
            // error instead of a subscription.
            onSubscribe.accept(d);
        } catch (Throwable e) {
            ImageLoader.throwIfFatal(e);
            d.dispose();
            upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(e, downstream);
            return;
        }

        // validate rejects a second subscription while one is already set.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        Disposable d = upstream;
        if (d != DisposableHelper.DISPOSED) {
            // DISPOSED is set before onDispose runs, so a re-entrant dispose does nothing. A
            // failing onDispose still lets upstream be disposed.
            upstream = DisposableHelper.DISPOSED;
            try {
                onDispose.run();
            } catch (Throwable e) {
                ImageLoader.throwIfFatal(e);
                RxPlugins.onError(e);
            }
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
