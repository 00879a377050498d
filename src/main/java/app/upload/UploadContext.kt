package app.upload

import android.app.Activity
import com.evtatra.main.request.bean.OSSBean

/**
 * The state of one file's upload: the picker and batch it belongs to, the object name it gets,
 * its index in the batch and the token, so the next file can be scheduled when it completes.
 */
class UploadContext(
    val picker: MediaPicker,
    val fileName: String,
    val index: Int,
    val activity: Activity?,
    val shareParams: ShareParams,
    val bean: OSSBean
)
