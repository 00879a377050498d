/*
 * Wraps an activity-result contract so that lifecycle events drive its registration. Construction
 * subscribes the wrapper to the activity's lifecycle, and ON_CREATE registers the contract with
 * the activity as caller. ON_START then checks that a launcher exists, and ON_DESTROY unsubscribes
 * the wrapper again. Every result is forwarded to the settable callback.
 */
package com.evtatra.main.share.utils

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ActivityResultLauncherCompat<I, O>(
    activity: FragmentActivity,
    val contract: ActivityResultContract<I, O>,
) : LifecycleObserver, ActivityResultCallback<O> {

    val caller: ActivityResultCaller

    val registry: ActivityResultRegistry?

    val lifecycleOwner: LifecycleOwner

    /**
     * Stays null until ON_CREATE has been dispatched, so launch through it only after that point.
     */
    var launcher: ActivityResultLauncher<I>? = null

    /**
     * A result that arrives while this is null is dropped.
     */
    var callback: ActivityResultCallback<O>? = null

    init {
        caller = activity
        registry = null
        lifecycleOwner = activity
        // A newly added observer is brought up to the lifecycle's current state, so ON_CREATE
        // still arrives even if the activity is already created.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        launcher = if (registry == null) {
            caller.registerForActivityResult(contract, this)
        } else {
            caller.registerForActivityResult(contract, registry, this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        if (launcher == null) {
            throw IllegalStateException("ActivityResultLauncherCompat must initialize before they are STARTED.")
        }
    }

    override fun onActivityResult(result: O) {
        callback?.onActivityResult(result)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
