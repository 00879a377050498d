/*
 * Sends a click to a screen chosen by the type given at construction. Type 0 opens
 * AboutUsActivity; any other value opens AcFeedBackActivity with feed_back_type 101.
 */
package app.ui.mine

import android.content.Context
import android.content.Intent
import android.view.View
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.ui.main.MineFragment
import com.evtatra.main.ui.mine.AboutUsActivity

class MineClickListener(private val fragment: MineFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // requireActivity throws if the fragment is not attached when the click arrives.
                val context: Context = fragment.requireActivity()
                context.startActivity(Intent(context, AboutUsActivity::class.java))
            }
            else -> {
                // If hostActivity is null, the click does nothing.
                fragment.hostActivity?.let { activity ->
                    val intent = Intent()
                    intent.putExtra("feed_back_type", 101)
                    intent.setClass(activity, AcFeedBackActivity::class.java)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
