/*
 * Handles a keyboard toggle for MomentActivity. With skipKeyboardHide set, or when text blocks
 * already exist, it only hides the soft keyboard. With no text blocks it reveals the editor
 * container, appends a new ScrollEditText to both that container and activity.textEditors, focuses
 * it, opens the keyboard and hides the compose input. Because the new block is added to
 * textEditors, the next call takes the hiding branch. Upload lists are forwarded to
 * setSelectedImages.
 */
package app.moment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.widget.ScrollEditText
import app.comment.CommentResourceCallback
import functional.Consumer2

/**
 * MomentActivity 的回调：没有文本块时新建一个并弹出软键盘，否则收起软键盘；
 * 上传列表就绪时交给 MomentActivity。
 */
class MomentInputToggleListener(
    private val activity: MomentActivity
) : Consumer2<Any?>, CommentResourceCallback {
    override fun accept(o: Any?) {
        if (MomentActivity.skipKeyboardHide) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When no view has focus, the content frame's window token is used to hide the
            // keyboard.
            if (activity.currentFocus != null) {
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            } else {
                imm.hideSoftInputFromWindow(
                    (activity.findViewById<View>(android.R.id.content) as FrameLayout).windowToken,
                    0
                )
            }
        } else {
            // Any existing text block means the keyboard is only hidden; a new block is created
            // only when the list is empty.
            if (activity.textEditors.size > 0) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (activity.currentFocus != null) {
                    imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                } else {
                    imm.hideSoftInputFromWindow(
                        (activity.findViewById<View>(android.R.id.content) as FrameLayout).windowToken,
                        0
                    )
                }
            } else {
                activity.binding!!.editorContainer.visibility = View.VISIBLE
                activity.binding!!.firstEditText.clearFocus()
                val editText = ScrollEditText(activity)
                val layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // Layout params take pixel values, so this margin is 24 px regardless of screen
                // density.
                layoutParams.topMargin = 24
                editText.layoutParams = layoutParams
                activity.binding!!.editorContainer.addView(editText)
                activity.textEditors.add(editText)
                editText.requestFocusFromTouch()
                activity.binding!!.firstEditText.clearFocus()
                val editText1 = editText.editText
                val inputManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                util.KeyboardUtil.setFocusable(editText1, true, true)
                inputManager.showSoftInput(editText1, 2)
                //隐藏撰写文本
                activity.binding!!.composeInput.visibility = View.GONE
                activity.binding!!.composeInput.getEditText().clearFocus()
            }
        }
    }

    override fun onUploadListReady(imageList: List<Any?>) {
        activity.setSelectedImages(imageList)
    }

}
