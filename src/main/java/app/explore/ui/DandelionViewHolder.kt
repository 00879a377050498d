/*
 * Binds one link-graph row: a DandelionView sized to the screen width and 350 dp tall, whose click
 * listener turns taps into actions. Tapping an item opens node details for that model's nodeId;
 * touching a line marks its model selected, redraws and opens the link list screen; tapping the
 * centre clears the selection. The adapter fills models, links and nodeDetails while binding, and
 * they must line up by index, since one index reads both models and links.
 */
package app.explore.ui

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util3.KvStore
import app.util3.VibrationHelper
import com.evtatra.main.R
import com.evtatra.main.explore.activity.LinksListDetailActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.LinksBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.widget.DandelionView
import com.evtatra.main.explore.widget.DandelionView.DandelionModel

class DandelionViewHolder(view: View, private val activity: Activity, private val sourceKey: String?) : RecyclerView.ViewHolder(view) {

    val dandelionView: DandelionView
    var modelsByKey: HashMap<String, DandelionModel>? = null
    lateinit var models: ArrayList<DandelionModel>
    lateinit var nodeDetails: NodeDetailsBean
    var editable = false
    var links: List<LinksBean>? = null
    var theme: Int? = null

    init {
        // Theme is read once, when the holder is created; the adapter picks the star_dark icon and
        // its colour set when this value is 1.
        theme = KvStore.getInt("KEY_THEME")
        dandelionView = view.findViewById(R.id.ep_view)
        dandelionView.let {
            it.setViewWidth(it.context.resources.displayMetrics.widthPixels)
            // Converts 350 dp to pixels with rounding: at density 2.75, 962.5 + 0.5 gives 963.
            it.setViewHeight((350 * it.context.resources.displayMetrics.density + 0.5f).toInt())
            it.setClickListener(object: DandelionView.OnDandelionClickListener {

                // Index of the selected line, with -1 meaning none; it is checked against
                // models.size before being cleared.
                private var selectedIndex = 0

                override fun onItemClick(index: Int) {
                    VibrationHelper.vibrate(activity, 60)
                    // models and nodeDetails are lateinit, so a tap before the adapter binds them
                    // throws.
                    NewNodeDetailsActivity.launch(activity, models[index].nodeId)
                }

                override fun onLineTouched(index: Int) {
                    if(selectedIndex != -1 && selectedIndex < models.size) {
                        models[selectedIndex].let {
                            if(it.selectState) it.selectState = false
                        }
                    }
                    selectedIndex = index

                    models[index].selectState = true
                    dandelionView.invalidate()
                    VibrationHelper.vibrate(dandelionView.context, 60)
                    val linksBean = links!![index]
                    LinksListDetailActivity.launch(dandelionView.context, models[index].type, nodeDetails.nodeName, linksBean.nodeName, editable, models[index].nodeId, sourceKey)
                }

                override fun onCenterClick() {
                    if(selectedIndex != -1 && selectedIndex < models.size) {
                        models[selectedIndex].let {
                            if(it.selectState) it.selectState = false
                        }
                    }
                    selectedIndex = -1
                    dandelionView.setOnTouchLine(false)
                    dandelionView.invalidate()
                    VibrationHelper.vibrate(dandelionView.context, 60)
                }
            })
        }
    }

}
