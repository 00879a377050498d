/*
 * Handles a finished put by recording its generated name in the picker. It then either completes
 * the batch or queues the next file on the thread pool.
 */
package app.upload

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import app.util3.DialogHolder
import app.util3.ThreadPoolManager

class UploadSuccessTask(
    private val callback: OssCallback,
    request: PutObjectRequest,
    result: PutObjectResult
) : Runnable {
    override fun run() {
        val uploader = callback.context as UploadContext
        uploader.picker.uploadedFiles.add(uploader.fileName)
        // Example with 3 paths: index 0 and 1 queue index 1 and 2, and index 2 gives 3 >= 3, so
        // the dialog closes and the listener fires.
        if (uploader.index + 1 >= uploader.picker.filePaths.size) {
            val activity = uploader.activity
            if (activity != null && !activity.isFinishing) {
                DialogHolder.loadingDialog?.let { dialog ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        DialogHolder.loadingDialog = null
                    }
                }
            }
            // The listener receives the picker's own list, which the next call to upload clears.
            uploader.shareParams.onUploadSuccess(uploader.picker.uploadedFiles)
        } else {
            ThreadPoolManager.getInstance().execute(
                RetryUploadTask(
                    uploader,
                    uploader.activity,
                    uploader.shareParams,
                    uploader.bean,
                    uploader.index
                )
            )
        }
    }
}
