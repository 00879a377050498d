/*
 * Saves a received OSS bean under ALIOSS_KEY and sets ImageUrlHelper's key from it, while a null
 * result or a failure changes nothing.
 */
package app.http2

import app.http.ResultListener
import app.upload.ImageUrlHelper
import app.upload.OssKeyDecoder
import app.util3.KvStore
import com.evtatra.main.request.bean.OSSBean

class OssUploadCallback : ResultListener<OSSBean?> {
    override fun succeed(succeedData: OSSBean?) {
        (succeedData as OSSBean?)?.run {
            KvStore.putParcelable("ALIOSS_KEY", this)
            //初始化ossConfig
            ImageUrlHelper.ossKey = OssKeyDecoder.decodeKey(this)
        }
    }

    override fun failed(message: String) {
    }
}
