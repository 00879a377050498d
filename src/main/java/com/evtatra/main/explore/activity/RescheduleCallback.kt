/*
 * Keyboard listener that runs the runnable 200 ms after the keyboard hides and cancels it when the
 * keyboard shows; removing it first keeps only one pending.
 */
package com.evtatra.main.explore.activity

import android.os.Handler
import app.util3.KeyboardVisibilityObserver

class RescheduleCallback(
    private val handler: Handler,
    private val runnable: Runnable
) : KeyboardVisibilityObserver.KeyboardVisibilityListener {

    override fun onKeyboardHidden() {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 200L)
    }

    override fun onKeyboardShown() {
        handler.removeCallbacks(runnable)
    }
}
