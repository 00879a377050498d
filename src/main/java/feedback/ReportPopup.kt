/*
 * Builds a focusable popup that lists report reasons from a string-array resource in a vertical
 * RecyclerView. The caller shows the popup and dims the window through setBackgroundAlpha. The
 * dismiss listener always restores full opacity, whichever way the popup closes.
 */
package feedback

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtatra.main.R
import com.evtatra.main.acfeedback.adpater.ReportSelectAdapter
import com.evtatra.main.databinding.ReportSelectPopBinding

/**
 * The report-reason picker shown above the feedback screen's button; the screen's window is dimmed
 * while it is open.
 */
class ReportPopup(private val activity: Activity) : PopupWindow(activity) {
    val binding: ReportSelectPopBinding = ReportSelectPopBinding.inflate(activity.layoutInflater)
    val adapter = ReportSelectAdapter()

    init {
        // Reasons keep the order of the string-array resource; an empty array shows an empty list.
        adapter.items = activity.resources.getStringArray(R.array.report_reasons).toList()
        binding.reportList.layoutManager = LinearLayoutManager(activity)
        binding.reportList.adapter = adapter
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable lets a tap outside or the back key dismiss the
        // popup, which then runs the dismiss listener.
        isFocusable = true
        isOutsideTouchable = true
        // A fully transparent drawable, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))
        setOnDismissListener { setBackgroundAlpha(1f) }
    }

    /** Dims (below 1) or restores (1) the screen behind the popup. */
    fun setBackgroundAlpha(alpha: Float) {
        // The window attributes are read, changed and set back, because only assigning them again
        // makes the window apply the new alpha.
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }
}
