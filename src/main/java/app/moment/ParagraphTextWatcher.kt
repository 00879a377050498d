/*
 * After each change, checks whether MomentActivity's current paragraph editor is blank. It then
 * updates the fromArticle and replaceMode flags and the articleList entry at itemIndex to match.
 */
package app.moment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.evtatra.main.ui.moment.MomentActivity

/**
 * 段落输入框的文本监听：内容清空时清掉对应的段落文本，并更新 MomentActivity 的状态标记。
 */
class ParagraphTextWatcher(
    private val activity: MomentActivity,
    private val index: Int
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val currentEdit = activity.currentEditor!!
        // Reads the current editor rather than the Editable passed in; whitespace-only text counts
        // as empty after trim.
        if (TextUtils.isEmpty(currentEdit.editText.text.toString().trim())) {
            if (index < (activity.articleList as ArrayList<String>).size) {
                if (activity.fromArticle.not()) {
                    activity.fromArticle = true
                    activity.replaceMode = false
                }
            }
            // Clearing uses activity.itemIndex, while index only gates the flag change above.
            activity.articleList!![activity.itemIndex] = ""
        } else {
            activity.replaceMode = true
            activity.fromArticle = false
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

}
