/*
 * No-op result listener: both branches are empty, so neither outcome has any effect.
 */
package splash

import app.http.ResultListener

/**
 * Result of the open-screen count; the app needs nothing back, so both outcomes are ignored.
 */
class StringResultCallback : ResultListener<String> {
    override fun succeed(t: String?) {
    }

    override fun failed(str: String?) {
    }
}
