/*
 * Handles a failed put by closing the shared loading dialog and showing the upload error string.
 * It then clears the picker's path list so no further files are queued. The request and exception
 * are accepted but not kept or read.
 */
package app.upload

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.evtatra.main.R
import app.log.ToastUtils
import app.util3.DialogHolder

class UploadFailureTask(
    private val callback: OssCallback,
    request: PutObjectRequest,
    e: ClientException
) : Runnable {
    override fun run() {
        // With a null context nothing happens, and the dialog stays open.
        callback.context?.let { ctx ->
            val uploader = ctx as UploadContext
            val activity = uploader.activity
            if (activity != null && !activity.isFinishing) {
                DialogHolder.loadingDialog?.let { dialog ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        DialogHolder.loadingDialog = null
                    }
                }
            }
            ToastUtils.showToastOnMainThread(
                uploader.activity!!, uploader.activity!!.resources.getString(
                    R.string.updata_error
                )
            )
            // filePaths is the list passed to upload, so the caller's list is emptied as well.
            uploader.picker.filePaths.clear()
        }
    }
}
