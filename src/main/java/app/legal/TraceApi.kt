/*
 * Declares four POST endpoints that take a RequestBody and return an Observable of OriginalModel,
 * resolved against the creating ApiConfig's base URL.
 */
package app.legal

import io.reactivex.Observable
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TraceApi {
    @POST("explore/latestNodelink")
    fun getLatestNodelink(@Body params: RequestBody): Observable<OriginalModel>

    @POST("trace/get-spatial-list")
    fun getSpatialList(@Body params: RequestBody): Observable<OriginalModel>

    @POST("trace/remove")
    fun removeTrace(@Body params: RequestBody): Observable<OriginalModel>

    /**
     * ElementCheckApi.checkElement builds the body for this call.
     */
    @POST("check/checkElement")
    fun checkElement(@Body params: RequestBody): Observable<OriginalModel>
}
