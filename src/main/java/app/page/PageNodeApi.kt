package app.page

import bb.d_2
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import tc.o_2

interface PageNodeApi {

    /**
     * The path is relative to the client's base URL. Params go as the request body.
     */
    @o_2("space/pageNodeCollection")
    fun fetchPageNodes(@tc.a params: RequestBody): d_2<OriginalModel>
}
