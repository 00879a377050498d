/*
 * Runs when the user confirms deleting the item on screen in the viewer. The item is taken from
 * the customizer's list at currentPosition and sent to the view model as a removeItems action. It
 * is then dropped from the list and posted on the EventBus as an ItemState with its old position.
 * Finally the position steps back by one and the "n/size" indicator is rewritten. Cancelling does
 * nothing.
 */
package app.viewer

import org.greenrobot.eventbus.EventBus
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.widget.CommonDialogFragment.DialogCallback
import app.model.ItemState
import app.paging2.MediaItem2
import app.log.LogUtils

class DeleteConfirmListener(private val customizer: SimpleViewerCustomizer) : DialogCallback {

    override fun onConfirm() {
        val item: MediaItem2? = customizer.dataList?.get(customizer.currentPosition)
        val viewModel = customizer.viewModel
        if (viewModel != null) {
            viewModel.actionEvent.setValue(
                Pair(
                    "removeItems",
                    listOf(item!!)
                )
            )
            // Clearing straight after leaves null, not the removal pair, as the held value.
            viewModel.actionEvent.setValue(null)
        }

        // The item is read before this removal, so the later ItemState still carries it.
        customizer.dataList?.removeAt(customizer.currentPosition)
        LogUtils.log("after currentPosition=" + customizer.currentPosition + ",size=" + customizer.dataList?.size)

        val position: Int = customizer.currentPosition
        // This position is the deleted item's index, captured before the decrement below.
        EventBus.getDefault().post(ItemState(position, item!!, customizer.saving))

        // Example: deleting index 2 of 5 leaves 4 items, moves to index 1 and shows "2/4";
        // deleting index 0 stays at 0 and shows "1/4".
        if (customizer.currentPosition > 0) customizer.currentPosition = customizer.currentPosition - 1
        val indicator = customizer.indicator
        if (indicator != null) {
            indicator.text =
                (customizer.currentPosition + 1).toString() + "/" + customizer.dataList?.size
        }
    }

    override fun onCancel() {}
}
