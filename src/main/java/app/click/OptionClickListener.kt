package app.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
                // StyledPlayerControlView wires this click to its own private playback-speed adapter; no app screen passes 0.
            }
            else -> {
                val realAdapter = source as RecyclerViewAdapter
                // Any mode other than 0 reports the row with a fixed second argument of 2.
                realAdapter.onItemClick.invoke(position, 2)
            }
        }
    }
}
