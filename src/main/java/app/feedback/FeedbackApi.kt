/*
 * Retrofit endpoints that POST a caller-built request body to the report or feedback save path and
 * emit the reply as an RxJava Observable.
 */
package app.feedback

import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Observable

interface FeedbackApi {

    @POST("report/save")
    fun saveReport(@Body prams: RequestBody): Observable<OriginalModel>

    @POST("feedback/save")
    fun saveFeedback(@Body prams: RequestBody): Observable<OriginalModel>
}
