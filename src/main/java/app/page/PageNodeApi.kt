/*
 * A Retrofit endpoint that posts a caller-built body to space/pageNodeCollection and emits the
 * wrapped response as an Observable.
 */
package app.page

import retrofit2.http.Body
import io.reactivex.Observable
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import retrofit2.http.POST

interface PageNodeApi {

    @POST("space/pageNodeCollection")
    fun fetchPageNodes(@Body params: RequestBody): Observable<OriginalModel>
}
