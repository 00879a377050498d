/*
 * Funnels signals that may arrive from several threads into one downstream observer, one at a
 * time. The first caller to find no emission in progress sets emitting under the monitor and
 * delivers directly. Callers arriving meanwhile append to a chunked SignalQueue, which the emitter
 * drains in emitLoop. The volatile done flag lets calls after a terminal signal return before
 * locking.
 */
package rx.observer;

import stream.StreamObserver;

import handle.StreamHandle;

import guard.HandleGuard;

import signal.SignalQueue;
import signal.Signals;

import hooks.RxPlugins;

public final class SerializedObserver<T> implements StreamObserver<T>, StreamHandle {
    /** The downstream consumer. */
    public final StreamObserver<? super T> downstream;
    
    /**
     * Set only when HandleGuard.validate accepts the handle in onStart; isDisposed, dispose and
     * the null-value path dereference it, so onStart must come first.
     */
    public StreamHandle upstream;
    
    /** Indicates this Observer received a terminal event, one should ignore further events. */
    public volatile boolean done;
    
    /** Set if we are emitting or the queue has been initialized. */
    public boolean emitting;
    
    /** If non-null, it indicates we are emitting and events should be appended to it. */
    public SignalQueue<Object> queue;
    
    public SerializedObserver(StreamObserver<? super T> downstream) {
        this.downstream = downstream;
    }
    
    @Override
    public final void onStart(StreamHandle d) {
        if (HandleGuard.validate(upstream, d)) {
            upstream = d;
            downstream.onStart(this);
        }
    }
    
    @Override
    public final void onValue(T t) {
        if (done) {
            return;
        }
        
        // A null value becomes a terminal error: upstream is disposed first, then onError
        // serializes the error as usual.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                SignalQueue<Object> a = queue;
                if (a == null) {
                    a = new SignalQueue<Object>();
                    queue = a;
                }
                a.add(t);
                return;
            }
            
            emitting = true;
        }
        // Delivered outside the lock so other callers can queue meanwhile; emitLoop then drains
        // whatever they added.
        downstream.onValue(t);
        emitLoop();
    }
    
    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                SignalQueue<Object> a = queue;
                if (a == null) {
                    a = new SignalQueue<Object>();
                    queue = a;
                }
                // While queued, done stays false, so later values still queue behind COMPLETE, and
                // emitLoop stops at COMPLETE without delivering them.
                a.add(Signals.COMPLETE);
                return;
            }
            done = true;
            emitting = true;
        }
        
        downstream.onComplete();
    }
    
    @Override
    public final void onError(Throwable t) {
        if (done) {
            RxPlugins.reportError(t);
            return;
        }
        
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                if (emitting) {
                    done = true;
                    SignalQueue<Object> a = queue;
                    if (a == null) {
                        a = new SignalQueue<Object>();
                        queue = a;
                    }
                    
                    // The error goes into the first slot of the head chunk, so the next drain
                    // meets it first and returns before any signal queued behind it.
                    Object error = new Signals.ErrorSignal(t);
                    a.head[0] = error;
                    return;
                }
                
                done = true;
                emitting = true;
                reportError = false;
            }
        }
        
        // True when another thread finished between the unlocked check and the lock; the error
        // then goes to RxPlugins instead of downstream.
        if (reportError) {
            RxPlugins.reportError(t);
            return;
        }
        
        downstream.onError(t);
    }
    
    void emitLoop() {
        for (; ; ) {
            SignalQueue<Object> q;
            
            // The whole queue is taken and cleared under the lock, then replayed outside it; only
            // a pass that finds no queue clears emitting.
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            
            // Each chunk holds four signals followed by a link to the next chunk.
            Object[] chunk = q.head;
            while (chunk != null) {
                for (int i = 0; i < 4; i++) {
                    Object o = chunk[i];
                    // A null slot ends this chunk's signals. With six queued values, the first
                    // chunk holds four and links to a second holding two, then null.
                    if (o == null) {
                        break;
                    }
                    if (o == Signals.COMPLETE) {
                        downstream.onComplete();
                        // Returning here leaves emitting set, so later calls only queue.
                        return;
                    } else if (o instanceof Signals.ErrorSignal) {
                        downstream.onError(((Signals.ErrorSignal) o).error);
                        return;
                    } else if (o instanceof Signals.HandleSignal) {
                        downstream.onStart(null);
                    } else {
                        downstream.onValue((T) o);
                    }
                }
                chunk = (Object[]) chunk[4];
            }
        }
    }
    
    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }
    
    @Override
    public final void dispose() {
        upstream.dispose();
    }
}
