/*
 * Declares five POST endpoints that each take a prebuilt RequestBody and return an Observable of
 * OriginalModel. getSpatialDetail sits under trace/, while the others use instant/ or v2/index/.
 */
package app.legal

import io.reactivex.Observable
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface InstantSearchApi {
    @POST("trace/get-spatial-detail")
    fun getSpatialDetail(@Body prams: RequestBody): Observable<OriginalModel>

    @POST("instant/save-spatial-patch")
    fun saveSpatialPatch(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * The trailing slash is part of the path Retrofit resolves.
     */
    @POST("v2/index/")
    fun getIndexV2(@Body prams: RequestBody): Observable<OriginalModel>

    @POST("instant/search-fuzzy-explore")
    fun searchFuzzyExplore(@Body prams: RequestBody): Observable<OriginalModel>

    @POST("instant/search-node")
    fun searchNode(@Body prams: RequestBody): Observable<OriginalModel>
}
