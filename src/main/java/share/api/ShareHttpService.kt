package share.api

import bb.d_2
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import tc.o_2

/**
 * Both calls post the whole request as one JSON body.
 */
interface ShareHttpService {

    /**
     * 创建分享记录
     */
    @o_2("share/create")
    fun createShare(@tc.a prams: RequestBody): d_2<OriginalModel>

    /**
     * 更新分享记录
     */
    @o_2("share/updateShareRecord")
    fun updateShareRecord(@tc.a prams: RequestBody): d_2<OriginalModel>
}
