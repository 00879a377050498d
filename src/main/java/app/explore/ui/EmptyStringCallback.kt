package app.explore.ui

import app.http.ResultListener

/**
 * Result listener whose failure and success handlers both discard what they receive.
 */
class EmptyStringCallback : ResultListener<String> {
    override fun failed(message: String?) {
    }

    override fun succeed(result: String?) {
        result as String?
    }

}
