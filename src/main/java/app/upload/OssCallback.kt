/*
 * Carries OSS upload completion from whichever thread the SDK calls it on to the main looper. Each
 * outcome is wrapped in a task that holds this callback, the request and either the result or an
 * exception, and that task is posted. activity and context are kept public here so those tasks can
 * read them.
 */
package app.upload

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * Completion of one file's upload; the outcome is handled on the main thread by
 * [UploadSuccessTask] or [UploadFailureTask].
 */
class OssCallback(
    val activity: Activity?,
    val context: Any?
) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
        Handler(Looper.getMainLooper()).post(UploadSuccessTask(this, request, result))
    }

    /**
     * A service error is reported the same way as a client error.
     */
    override fun onFailure(
        request: PutObjectRequest,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // When only a service exception is given, it is wrapped as the cause of a new
        // ClientException, so the failure task always receives a ClientException.
        val e = clientException ?: ClientException(serviceException)
        Handler(Looper.getMainLooper()).post(UploadFailureTask(this, request, e))
    }
}
