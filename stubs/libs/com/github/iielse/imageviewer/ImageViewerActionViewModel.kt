// Stand-in for iielse imageviewer (com.github.iielse.imageviewer), which no registry serves: written
// from the app's calls.
package com.github.iielse.imageviewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Actions sent to the open viewer through the activity's ViewModelStore; ("dismiss", null) closes
 * it, ("removeItems", list of photos) takes those pages out.
 */
class ImageViewerActionViewModel : ViewModel() {
    val actionEvent = MutableLiveData<Pair<String, Any?>?>()

    fun dismiss() {
        actionEvent.value = Pair(ACTION_DISMISS, null)
        actionEvent.value = null
    }

    companion object {
        const val ACTION_DISMISS = "dismiss"
        const val ACTION_REMOVE_ITEMS = "removeItems"
    }
}
