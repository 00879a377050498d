package app.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.evtatra.main.explore.adapter.RecyclerViewAdapter

/**
 * Routes a click on one row of a list to its adapter; mode selects how source and position are
 * read, and a mismatched source type throws ClassCastException.
 */
class OptionClickListener(
    val source: RecyclerView.Adapter<*>,
    val position: Int,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Playback speed list: the speeds are stored multiplied by 100
                val realAdapter = source as StyledPlayerControlView.PlaybackSpeedAdapter
                val index = position
                if (index != realAdapter.selectedIndex) {
                    // Stored values are hundredths, so 150 becomes a speed of 1.5f.
                    val speed = realAdapter.b[index] / 100.0f
                    StyledPlayerControlView.b(realAdapter.`this$0`, speed)
                }
                // The popup closes on every tap, including a tap on the speed already chosen.
                realAdapter.`this$0`.r0.dismiss()
            }
            else -> {
                val realAdapter = source as RecyclerViewAdapter
                // Any mode other than 0 reports the row with a fixed second argument of 2.
                realAdapter.onItemClick.invoke(position, 2)
            }
        }
    }
}
