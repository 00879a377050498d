/*
 * Continues the upload chain by uploading the file after index, not the same one again. If that
 * call throws, the shared loading dialog is closed and the chain stops without notifying the
 * listener.
 */
package app.upload

import android.app.Activity
import com.evtatra.main.request.bean.OSSBean
import app.util3.DialogHolder

class RetryUploadTask(
    private val uploader: UploadContext,
    private val activity: Activity?,
    private val listener: ShareParams,
    private val bean: OSSBean,
    private val index: Int
) : Runnable {
    override fun run() {
        try {
            // index + 1 is within range because UploadSuccessTask only queues this task when a
            // later file exists.
            MediaPicker.uploadFile(uploader.picker, activity, listener, bean, index + 1)
        } catch (ignore: Exception) {
            if (activity != null && !activity.isFinishing) {
                DialogHolder.loadingDialog?.let { dialog ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        DialogHolder.loadingDialog = null
                    }
                }
            }
        }
    }
}
