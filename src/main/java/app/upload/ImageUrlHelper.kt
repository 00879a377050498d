/*
 * Builds object-storage URLs for stored picture paths and video snapshot query suffixes. The key
 * prefix is read and decoded once from the key-value store when the object is first initialized.
 * Every URL call then reuses that prefix.
 */
package app.upload

import app.log.LogUtils
import com.evtatra.main.request.bean.OSSBean
import app.util3.KvStore

object ImageUrlHelper {

    @JvmField
    var ossKey: String? = OssKeyDecoder.decodeKey(
        KvStore.kv?.decodeParcelable("ALIOSS_KEY", OSSBean::class.java)
    )

    @JvmStatic
    fun getSnapshotSuffix(width: Int): String {
        // A width of 0 leaves out the w and h parameters, so the snapshot keeps its own size.
        return if (width == 0) {
            "?x-oss-process=video/snapshot,t_0,f_jpg,ar_auto"
        } else {
            "?x-oss-process=video/snapshot,t_0,f_jpg,w_$width,h_0,ar_auto"
        }
    }

    @JvmStatic
    fun buildPictureUrl(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        val result: String
        // Paths containing "individual" or "public" get the prefix with every "individual/"
        // removed. All other paths get the full prefix, or none if the key is null.
        if (path.contains("individual") || path.contains("public")) {
            result = (ossKey?.replace("individual/", "") ?: "") + path
        } else {
            result = getKeyPrefix() + path
        }
        LogUtils.logDebug("picture url:$result")
        return result
    }


    @JvmStatic
    fun getKeyPrefix(): String {
        return ossKey ?: ""
    }
}
