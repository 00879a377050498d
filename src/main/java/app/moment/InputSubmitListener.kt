/*
 * Routes a submitted input to MomentActivity without using the text itself: it commits the draft
 * while editing and otherwise saves the edited item.
 */
package app.moment

import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.widget.TOYInputLayout

/**
 * 输入框提交回调：编辑状态下提交草稿，否则保存编辑项。
 */
class InputSubmitListener(
    private val activity: MomentActivity
) : TOYInputLayout.InputListener {
    override fun onInputResult(
        result: String
    ) {
        if (activity.editing) {
            activity.commitDraft()
        } else {
            activity.saveEditedItem()
        }
    }

}
