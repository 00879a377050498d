/*
 * Runs MomentActivity layout work selected by mode. Mode 0 adds up the heights of the list's
 * attached children and compares the total with the screen height left after the status bar, the
 * navigation bar and a fixed 65dp. It then sets footerDecoration.hideHeader to match and redraws
 * the item decorations. Any other mode focuses the first edit text and opens the soft keyboard.
 * Both modes expect a Long argument.
 */
package app.moment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.ui.moment.MomentActivity
import app.log.LogUtils
import functional.Consumer2

/**
 * MomentActivity 的回调，按 mode 区分：
 *   mode 0 — 根据列表子项总高度是否超过一屏，切换吸底装饰的状态
 *   其他 — 让首个输入框获得焦点并弹出软键盘
 */
class MomentLayoutAction(
    private val activity: MomentActivity,
    private val mode: Int
) : Consumer2<Any?> {
    override fun accept(o: Any?) {
        when (mode) {
            0 -> {
                // The argument must be a Long or this cast throws.
                val l = o as Long
                var totalHeight = 0
                val contentHeight: Int
                //屏幕高度
                val realHeight = activity.resources.displayMetrics.heightPixels
                val resourceIdNav = activity.resources.getIdentifier(
                    "status_bar_height", "dimen", "android"
                )
                // 顶部status bar 高度
                val topHeight = activity.resources.getDimensionPixelSize(resourceIdNav)
                val resources = activity.resources
                val resourceId = resources.getIdentifier(
                    "navigation_bar_height", "dimen", "android"
                )
                // Bottom Navigation Bar 高度
                val bottomHeight = resources.getDimensionPixelSize(resourceId)
                // Loops over the indices of spatialPatchList. Past the attached children
                // getChildAt returns null, so those entries add 0 and only laid-out rows count
                // toward the total.
                var i = 0
                val size = activity.spatialPatchList!!.size
                while (i < size) {
                    var decoration = 0
                    if (activity.binding!!.recyclerLayout.getChildAt(i) != null) {
                        val layoutParams =
                            activity.binding!!.recyclerLayout.getChildAt(i).layoutParams as RecyclerView.LayoutParams
                        // Each row counts its measured height plus its top and bottom margins.
                        decoration = activity.binding!!.recyclerLayout.getChildAt(i).height +
                                layoutParams.topMargin + layoutParams.bottomMargin
                    }
                    totalHeight += decoration
                    i++
                }
                val p = activity.resources.displayMetrics.density
                // 再减去 65dp 的固定高度
                contentHeight = (realHeight - topHeight - bottomHeight) - (65 * p + 0.5f).toInt()
                // Equal heights count as overflowing; when footerDecoration is null, only the log
                // line runs.
                if (totalHeight >= contentHeight) {
                    LogUtils.log("recyclerView 超过一屏幕," + "totalHeight=" + totalHeight + ",offset=" + contentHeight)
                    val footerDecoration = activity.footerDecoration
                    if (footerDecoration != null) {
                        footerDecoration.hideHeader = true
                        // invalidateItemDecorations makes the RecyclerView redraw its decorations
                        // so the changed hideHeader flag takes effect.
                        activity.binding!!.recyclerLayout.invalidateItemDecorations()
                    }
                } else {
                    LogUtils.log("recyclerView 未超一屏幕," + "totalHeight=" + totalHeight + ",offset=" + contentHeight)
                    val footerDecoration = activity.footerDecoration
                    if (footerDecoration != null) {
                        footerDecoration.hideHeader = false
                        activity.binding!!.recyclerLayout.invalidateItemDecorations()
                    }
                }
            }

            else -> {
                val l = o as Long
                val editText = activity.binding!!.firstEditText
                val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                util.KeyboardUtil.setFocusable(editText, true, true)
                inputManager.showSoftInput(editText, 2)
            }
        }
    }

}
