/*
 * Wraps an RxJava PublishSubject, which keeps no history, so a late subscriber misses earlier
 * values.
 */
package events

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * A stream of values, such as a search keyword: each emitted value goes to every current
 * subscriber, in the order emitted.
 */
class EventStream<T : Any> {
    private val subject = PublishSubject.create<T>()

    fun emit(value: T) {
        // Delivered on the caller's thread to each subscriber in turn before emit returns; with no
        // subscribers the value is dropped.
        subject.onNext(value)
    }

    /** Disposing the returned subscription stops the values. */
    fun subscribe(consumer: Consumer<T>): Disposable = subject.subscribe(consumer)
}
