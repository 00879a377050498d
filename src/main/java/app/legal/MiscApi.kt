package app.legal

import bb.d_2
import com.evtatra.libray.http.OriginalModel
import tc.a
import tc.o_2

/**
 * Endpoint declarations, each taking its params as a map body.
 */
interface MiscApi {
    @o_2("version/pushVersionUpdate")
    fun pushVersionUpdate(@a params: Map<String, String?>): d_2<OriginalModel>

    @o_2("trace/getInstantIcon")
    fun getInstantIcon(@a params: Map<String, String>): d_2<OriginalModel>
}
