/*
 * Brings up typing on MomentActivity's current editor. It clicks the editor's text field, records
 * its on-screen bounds in activity.editRect, focuses it, opens the soft keyboard and then calls
 * showOrHideInput(false). A ready upload list is passed straight to setSelectedImages.
 */
package app.moment

import android.content.Context
import android.graphics.Rect
import android.view.inputmethod.InputMethodManager
import com.evtatra.main.ui.moment.MomentActivity
import app.comment.CommentResourceCallback
import functional.Consumer2

/**
 * MomentActivity 的回调：让当前编辑框获得焦点并弹出软键盘；上传列表就绪时交给 MomentActivity。
 */
class MomentEditorListener(
    private val activity: MomentActivity
) : Consumer2<Any?>, CommentResourceCallback {
    override fun accept(o: Any?) {
        // The argument must be a Long or this cast throws.
        o as Long
        activity.currentEditor!!.editText.performClick()
        activity.editRect = Rect()
        activity.currentEditor!!.editText.getGlobalVisibleRect(activity.editRect)
        val editText = activity.currentEditor!!.editText
        val inputManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        util.KeyboardUtil.setFocusable(editText, true, true)
        inputManager.showSoftInput(editText, 2)
        activity.showOrHideInput(false)
    }

    override fun onUploadListReady(imageList: List<Any?>) {
        activity.setSelectedImages(imageList)
    }

}
