/*
 * Ties a subscription's end to a lifecycle: it watches lifecycle events and, on ON_DESTROY only,
 * disposes the held subscription if it is still live and then unregisters itself.
 */
package com.evtatra.main.media.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/**
 * Disposes the given disposable when the lifecycle reaches ON_DESTROY, then stops observing it,
 * so a subscription cannot outlive its screen.
 */
class LifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val disposable: Disposable
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
            // Unregistering after the single destroy event drops the lifecycle's reference to this
            // observer and to its disposable.
            lifecycle.removeObserver(this)
        }
    }
}
