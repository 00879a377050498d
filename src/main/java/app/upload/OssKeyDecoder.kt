/*
 * Builds a folder prefix from an OSSBean by joining host, userFolder and a slash. For example,
 * host "h/" and userFolder "u1" give "h/u1/". A null bean or an empty host gives null.
 */
package app.upload

import com.evtatra.main.request.bean.OSSBean

/**
 * Turns the stored STS bean into the address prefix of the user's folder in the bucket, which
 * ImageUrlHelper puts in front of object keys.
 */
object OssKeyDecoder {

    @JvmStatic
    fun decodeKey(bean: OSSBean?): String? {
        // Without a stored bean there is no prefix yet.
        if (bean == null || bean.host.isNullOrEmpty()) return null
        return bean.host + bean.userFolder + "/"
    }
}
