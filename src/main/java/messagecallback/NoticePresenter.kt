package messagecallback

import app.account.BasePresenter
import app.callbacks.CodecHelper

/**
 * The repository is created eagerly with each presenter instance.
 */
class NoticePresenter : BasePresenter() {

    val repository = CodecHelper()
}
