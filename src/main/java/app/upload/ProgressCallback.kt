/*
 * Receives OSS upload progress and writes each update as a debug line through LogUtils, for
 * example "upload progress 512/2048". It keeps no state.
 */
package app.upload

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import app.log.LogUtils

/**
 * Progress of one file's upload; it is only logged.
 */
class ProgressCallback : OSSProgressCallback<PutObjectRequest> {
    override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        LogUtils.logDebug("upload progress $currentSize/$totalSize")
    }
}
