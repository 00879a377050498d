/*
 * A presenter that owns one ShareParams, created with the holder.
 */
package app.view.callback

import app.account.BasePresenter
import app.share.ShareParams

class ViewModelHolder : BasePresenter() {
    @JvmField
    val viewModel = ShareParams()
}
