package app.legal

import bb.d_2
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import tc.a
import tc.o_2

/**
 * Trace endpoints; checkElement here is called by ElementCheckApi.
 */
interface TraceApi {
    @o_2("explore/latestNodelink")
    fun getLatestNodelink(@a params: RequestBody): d_2<OriginalModel>

    @o_2("trace/get-spatial-list")
    fun getSpatialList(@a params: RequestBody): d_2<OriginalModel>

    @o_2("trace/remove")
    fun removeTrace(@a params: RequestBody): d_2<OriginalModel>

    @o_2("check/checkElement")
    fun checkElement(@a params: RequestBody): d_2<OriginalModel>
}
