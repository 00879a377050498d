/*
 * Advances the poster queue when a poster dialog closes. It logs the index, the showing flag and
 * the poster id, moves currentIndex on, and opens the next poster only while one remains and
 * showing is false.
 */
package app.explore.listeners

import android.content.DialogInterface

import com.evtatra.main.explore.PosterDialogHelper

import app.log.LogUtils

/**
 * Logs the dismissed poster and shows the next queued one unless a poster link was followed.
 */
class PosterDismissListener(val helper: PosterDialogHelper) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        val dialogHelper = helper
            LogUtils.log("dismiss index>>" + dialogHelper.currentIndex + ", " + dialogHelper.showing + ", " + dialogHelper.posterList[dialogHelper.currentIndex]
                .id)
            val action: String = dialogHelper.posterList[dialogHelper.currentIndex].id!!
            // Incrementing first makes the bounds check refer to the next poster. After the last
            // poster, the index equals size and nothing opens.
            dialogHelper.currentIndex++
            if (dialogHelper.currentIndex < dialogHelper.posterList.size && !dialogHelper.showing) {
                dialogHelper.showCurrentDialog()
            }
    }
}
