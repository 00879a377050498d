/*
 * Shows a comment's like count from a LikeBean. A positive count makes the view visible, coloured
 * #597EF7 when alreadyLike is 1 and #666666 otherwise. A count of zero or less hides it. A null
 * result changes nothing, and a failure toasts the message.
 */
package app.explore.listener

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.evtatra.main.R
import com.evtatra.main.explore.activity.CommentBottomDialog
import com.evtatra.main.explore.request.LikeBean
import app.http.ResultCallbackWithData
import app.log.ToastUtils

class LikeCountCallback(
    val countView: TextView,
    val dialog: CommentBottomDialog
) : ResultCallbackWithData<LikeBean> {

    override fun onFailure(code: Int, message: String?, data: LikeBean?) {
        message?.let { ToastUtils.showToastOnMainThread(dialog.mActivity, it) }
    }

    override fun succeed(data: LikeBean?) {
        data ?: return
        if (data.num > 0) {
            countView.visibility = View.VISIBLE
            // Counts above 99 show the over99 string instead of the number, so 99 shows "99" but
            // 100 shows over99.
            countView.text = if (data.num > 99) dialog.getString(R.string.over99)
            else data.num.toString()
            if (data.alreadyLike == 1) {
                countView.setTextColor(Color.parseColor("#597EF7"))
            } else {
                countView.setTextColor(Color.parseColor("#666666"))
            }
        } else {
            countView.visibility = View.GONE
        }
    }
}
