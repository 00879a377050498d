package app.legal

import bb.d_2
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import tc.a
import tc.o_2

/**
 * Search and spatial endpoints, all POST with a JSON body.
 */
interface InstantSearchApi {
    @o_2("trace/get-spatial-detail")
    fun getSpatialDetail(@a prams: RequestBody): d_2<OriginalModel>

    @o_2("instant/save-spatial-patch")
    fun saveSpatialPatch(@a prams: RequestBody): d_2<OriginalModel>

    /**
     * The trailing slash is part of the path and resolves against the base URL as written.
     */
    @o_2("v2/index/")
    fun getIndexV2(@a prams: RequestBody): d_2<OriginalModel>

    @o_2("instant/search-fuzzy-explore")
    fun searchFuzzyExplore(@a prams: RequestBody): d_2<OriginalModel>

    @o_2("instant/search-node")
    fun searchNode(@a prams: RequestBody): d_2<OriginalModel>
}
