package app.account

import app.util3.ImageLoader

class ProfilePresenter : BasePresenter() {
    /**
     * Only field; the name does not match its ImageLoader type.
     */
    @JvmField
    val accountApi = ImageLoader()
}
