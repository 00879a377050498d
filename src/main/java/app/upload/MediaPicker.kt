/*
 * Uploads a list of local media files to object storage one file at a time, using temporary
 * credentials fetched per batch. upload resets the picker state, shows the shared loading dialog,
 * fetches a token, then runs uploadFile for index 0 on the thread pool. After each successful put,
 * UploadSuccessTask adds the generated name to uploadedFiles and either queues the next index
 * through RetryUploadTask or reports the list to shareParams. The picker's two lists and
 * DialogHolder.loadingDialog are shared with those tasks. Every failure path dismisses that dialog
 * and clears it from the holder.
 */
package app.upload

import android.app.Activity
import android.content.ContentValues
import android.content.ContextWrapper
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import app.http.ResultListener
import app.legal.AccountApi
import app.log.LogUtils
import app.log.ToastUtils
import app.util5.getMediaExtension
import app.util5.isVideoUrl
import app.comment.CommentResourceCallback
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.request.bean.OSSBean
import com.evtatra.main.utils.LoadingDialog
import java.io.File
import java.util.UUID
import app.util3.DialogHolder
import app.util3.ThreadPoolManager

class MediaPicker : UploadHandler {

    /**
     * Generated file names without the user folder, in upload order. This same list object is
     * passed to onUploadSuccess.
     */
    val uploadedFiles = ArrayList<String>()
    /**
     * The batch being uploaded. The index carried through UploadContext and RetryUploadTask points
     * into this list.
     */
    var filePaths: MutableList<String> = ArrayList()
    override fun upload(
        activity: Activity?,
        paths: MutableList<String>,
        paySign: List<String>?,
        shareParams: ShareParams
    ) {
        uploadedFiles.clear()
        filePaths.clear()
        // From here on filePaths is the caller's own list, not a copy. Clearing it on failure
        // empties the caller's list too.
        filePaths = paths
        if (activity != null && !activity.isFinishing) {
            // The shared dialog is rebuilt only when it was made for a different activity, judged
            // by identity of its context's base context.
            if (DialogHolder.loadingDialog == null || (DialogHolder.loadingDialog!!.context as ContextWrapper).baseContext !== activity) {
                DialogHolder.loadingDialog = LoadingDialog.Builder(activity).apply {
                    message = null
                }.build().apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }
            }
            DialogHolder.loadingDialog!!.show()
        }
        AccountApi.instance.getOssToken(object : ResultListener<OSSBean?> {
                override fun succeed(`object`: OSSBean?) {
                    // A null token bean starts no upload and calls no listener; only the dialog is
                    // closed.
                    `object`?.let {
                        val data = it as OSSBean
                        // Upload starts with the first file; each finished upload schedules the next one
                        ThreadPoolManager.getInstance().execute {
                            uploadFile(this@MediaPicker, activity, shareParams, data, 0)
                        }
                    } ?: run {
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

                override fun failed(code: String?) {
                    if (activity != null && !activity.isFinishing) {
                        DialogHolder.loadingDialog?.let { dialog ->
                            if (dialog.isShowing) {
                                dialog.dismiss()
                                DialogHolder.loadingDialog = null
                            }
                        }
                    }
                    // After the message is shown, the path list (the same object as filePaths) is
                    // emptied.
                    ToastUtils.showToastOnMainThread(activity!!, code)
                    paths.clear()
                }
            })
    }

    /**
     * Uploads the picked files and hands their object names to [callback].
     */
    fun pickImage(activity: Activity?, paths: MutableList<String>, paySign: List<String>?, callback: CommentResourceCallback) {
        // The lambda serves as the ShareParams for upload. It gets the uploaded names after the
        // last file succeeds and passes the same list to both callback methods.
        upload(activity, paths, paySign) { uploadedFiles ->
            callback.onResourcesSelected(uploadedFiles)
            callback.onUploadListReady(uploadedFiles)
        }
    }


    companion object {
        /**
         * Uploads filePaths[index] and blocks the calling thread until the put finishes. index
         * must lie within filePaths, since the lookup below sits outside the try. With an empty
         * list, index 0 throws there.
         */
        @JvmStatic
        fun uploadFile(
            picker: MediaPicker,
            activity: Activity?,
            shareParams: ShareParams,
            bean: OSSBean,
            index: Int,
        ) {
            val url = picker.filePaths[index]
            val end = getMediaExtension(url)
            // The name is "android_", the current time in milliseconds, "_", a random UUID, then
            // the extension from getMediaExtension when it is non-empty. So two files picked in
            // the same millisecond still get distinct names.
            val fileName: String = if (TextUtils.isEmpty(end)) {
                "${
                    StringBuilder("android_").append(System.currentTimeMillis())
                        .append("_")
                }${UUID.randomUUID()}"
            } else {
                "${
                    StringBuilder("android_").append(System.currentTimeMillis())
                        .append("_")
                }${UUID.randomUUID()}$end"
            }


            // On Android 10 and above the put reads from a content URI. The URI is found by
            // matching the path against the DATA column of the video or image table, chosen by
            // isVideoUrl.
            val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (isVideoUrl(url)) {
                    val cursor: Cursor? = activity!!.contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(
                            MediaStore.Video.VideoColumns._ID,
                            MediaStore.Video.VideoColumns.DURATION
                        ), "${MediaStore.Video.VideoColumns.DATA}=? ", arrayOf(
                            url
                        ), null
                    )
                    try {
                    if (cursor != null && cursor.moveToFirst()) {
                        //获取视频时长
                        val timeLength =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))
                        LogUtils.logDebug("timeLength>>>>$timeLength")
                        val index = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID))
                        Uri.withAppendedPath(
                            Uri.parse("content://media/external/video/media"), "$index"
                        )
                    } else {
                        // A path with no MediaStore row is inserted so the insert returns a URI. A
                        // path whose file does not exist leaves uri null.
                        val videoFile = File(url)
                        if (videoFile.exists()) {
                            val values = ContentValues()
                            values.put(MediaStore.Video.Media.DATA, url)
                            activity.contentResolver.insert(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
                            )
                        } else {
                            null
                        }
                    }
                    } finally {
                        // The cursor is closed whether or not a row matched.
                        cursor?.close()
                    }
                } else {
                    val cursor = activity!!.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        arrayOf(MediaStore.Images.ImageColumns._ID),
                        "${MediaStore.Images.ImageColumns.DATA}=? ",
                        arrayOf(url),
                        null
                    )
                    try {
                    if (cursor != null && cursor.moveToFirst()) {
                        // Same lookup as for video, against the image table and its content URI
                        // base.
                        val index = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                        Uri.withAppendedPath(
                            Uri.parse("content://media/external/images/media"), "$index"
                        )
                    } else {
                        val pictureFile = File(url)
                        if (pictureFile.exists()) {
                            val values = ContentValues()
                            values.put(MediaStore.Images.Media.DATA, url)
                            activity.contentResolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                            )
                        } else {
                            null
                        }
                    }
                    } finally {
                        cursor?.close()
                    }
                }
            } else {
                // Below Android 10 no URI is needed, because the put below uses the file path
                // directly.
                null
            }
            try {
                //配置
                val conf = ClientConfiguration()
                // Connect and socket timeouts are 15 seconds each, with at most 9 concurrent
                // requests and 2 retries per failed request.
                conf.connectionTimeout = 15 * 1000
                conf.socketTimeout = 15 * 1000

                conf.maxConcurrentRequest = 9
                conf.maxErrorRetry = 2
                val credentialProvider: OSSStsTokenCredentialProvider = OSSStsTokenCredentialProvider(
                    bean.accessKeyId, bean.accessKeySecret, bean.securityToken
                )
                // A new client is built for every file from the bean's STS key id, secret, token
                // and endpoint.
                val oss: OSS = OSSClient(
                    BaseApplication.instance, bean.endpoint, credentialProvider, conf
                )
                // 构造上传请求。
                // 创建上传请求
                val putRequest: PutObjectRequest =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // 在 Android 10 及以上的版本，上传文件使用 Content URI
                        PutObjectRequest(bean.bucket, bean.userFolder + "/" + fileName, uri)
                    } else {
                        // 在低于 Android 10 的版本，上传文件使用文件路径
                        PutObjectRequest(bean.bucket, bean.userFolder + "/" + fileName, url)
                    }
                putRequest.progressCallback = ProgressCallback()

                // UploadContext carries picker, name, index, activity, listener and bean so the
                // success and failure tasks can continue or end the chain.
                val uploader =
                    UploadContext(picker, fileName, index, activity, shareParams, bean)
                // waitUntilFinished keeps this pool thread busy until the put completes. As a
                // result, the next file is not queued before this one's result is handled.
                oss.asyncPutObject(putRequest, OssCallback(activity, uploader)).waitUntilFinished()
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

}
