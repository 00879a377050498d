/*
 * Single upload entry point: it takes the paths, an optional paySign list and the ShareParams that
 * receives the results.
 */
package app.upload

import android.app.Activity

/**
 * Uploads local files to OSS for a share or a moment.
 */
interface UploadHandler {
    fun upload(activity: Activity?, paths: MutableList<String>, paySign: List<String>?, shareParams: ShareParams)
}
