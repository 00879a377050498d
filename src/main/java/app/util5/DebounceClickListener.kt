/*
 * Ignores clicks that arrive within intervalMillis of the last accepted click. The time of that
 * click is kept as a tag on the view itself.
 */
package app.util5

import android.view.View
import com.evtatra.main.R

//点击防抖动
class DebounceClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val view = v ?: return

        // 获取上次点击的时间
        val lastClickTimeKey = R.id.view_last_click_timestamp
        val lastClickTimeStr = view.getTag(lastClickTimeKey)?.toString()
        var lastClickTime: Long
        if (lastClickTimeStr == null) {
            lastClickTime = 0
        } else {
            // A missing or unparsable tag counts as 0, so the first click passes.
            lastClickTime = lastClickTimeStr.toLongOrNull() ?: 0
        }

        // 获取当前时间
        val currentTime = System.currentTimeMillis()

        // 判断是否在间隔时间之外
        if (currentTime - lastClickTime < intervalMillis) {
            // Rejected clicks don't update the tag. With a 500 ms interval and a last click at
            // 1000, a click at 1400 is dropped and one at 1500 runs.
            return
        }

        // 更新最后点击时间并执行动作
        view.setTag(lastClickTimeKey, currentTime)
        action(view)
    }
}
