package app.account

import app.callbacks.CodecHelper

class LoginPresenter : BasePresenter() {
    /**
     * Exposed as a field; this presenter adds nothing else to BasePresenter.
     */
    @JvmField
    val api = CodecHelper()
}
