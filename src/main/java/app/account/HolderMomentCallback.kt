package app.account

import app.callback2.ResponseCallback
import mvp.MineView

class HolderMomentCallback(private val mPresenter: LoginPresenter) : ResponseCallback {
    override fun onResult(value: Any) {
    }

    override fun onFailure(msg: String) {
        // This cast is nullable, so a missing or detached view is skipped.
        mPresenter.let {
            (it.viewRef?.get() as? MineView)?.showMomentError(msg)
        }
    }

}
