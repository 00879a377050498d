/*
 * Stores the OSS bean as a parcelable on success; each success replaces the value held under the
 * same key.
 */
package splash

import app.http.ResultListener
import app.util3.KvStore
import com.evtatra.main.request.bean.OSSBean

/**
 * Keeps the OSS credentials under ALIOSS_KEY, where app.upload.ImageUrlHelper reads them. On
 * failure the stored credentials stay.
 */
class OssTokenCallback : ResultListener<OSSBean?> {
    override fun succeed(t: OSSBean?) {
        KvStore.putParcelable("ALIOSS_KEY", t)
    }

    override fun failed(str: String?) {
    }
}
