/*
 * A main-thread Handler ticks once a second. Each tick lowers the shared countdown by 1000 ms and
 * sends the whole seconds left to every registered listener. register starts the ticker only when
 * it is idle and time remains. The countdown and the listener set live in the companion, so every
 * instance shares them.
 */
package widget

import android.os.Handler
import android.os.Looper

/**
 * Counts down, once a second, how long the floating music widgets stay fully opaque after the
 * last touch, and tells each registered widget the seconds left.
 */
class WidgetManager private constructor() {

    interface CountdownListener {
        fun onCountdown(seconds: Int)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var ticking = false

    private val tick = object : Runnable {
        override fun run() {
            // The countdown is clamped at zero. For example, 30000 becomes 29000 and listeners get
            // 29, while 500 becomes 0 and listeners get 0.
            countdown = maxOf(0, countdown - 1000)
            val seconds = countdown / 1000
            // The loop iterates a copy, so a listener may register during its callback without
            // disturbing the iteration.
            for (listener in views.toList()) {
                listener.onCountdown(seconds)
            }
            // The ticker stops at zero; the next register starts it again.
            if (countdown > 0) {
                handler.postDelayed(this, 1000)
            } else {
                ticking = false
            }
        }
    }

    /**
     * Adds the widget, once, and starts the countdown if it is not running.
     */
    fun register(listener: CountdownListener) {
        views.add(listener)
        // The ticking flag stops a second register from posting a duplicate tick while one is
        // pending.
        if (!ticking && countdown > 0) {
            ticking = true
            handler.postDelayed(tick, 1000)
        }
    }

    object Holder {
        @JvmField
        val INSTANCE = WidgetManager()
    }

    companion object {
        /** Milliseconds left before the widgets fade. */
        @JvmField
        var countdown: Int = 30000

        /** The widgets that get the countdown. */
        @JvmField
        val views: MutableSet<CountdownListener> = LinkedHashSet()
    }
}
