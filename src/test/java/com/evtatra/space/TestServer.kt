package com.evtatra.space

import android.os.Looper
import app.config.Settings2
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

/**
 * One local server for the whole test run: the app's API singletons keep the address they were
 * built with, so every test talks to this one.
 */
object TestServer {
    val server: LocalServer by lazy {
        LocalServer().start(0).also { Settings2.localServer = "http://127.0.0.1:${it.port()}/" }
    }

    /** Runs the main looper until [done] holds, while the app's calls run on their own threads. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
