package app.statistics

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 埋点 endpoints. Every body is a JSON object; the answer carries no data the app reads.
 */
interface StatisticsApi {

    /** {"platform": 2000}, sent every 10 s while the app is open. */
    @POST("statistics/heartbeat")
    fun heartbeat(@Body body: RequestBody): Observable<OriginalModel>

    /** {"objectIds": [...], "visitType", "platform", "userId"}: objects shown in a list. */
    @POST("statistics/visits")
    fun reportVisits(@Body body: RequestBody): Observable<OriginalModel>

    /** {"platform": 2000, "userId"}: the sign-up button was tapped. */
    @POST("statistics/login")
    fun reportLogin(@Body body: RequestBody): Observable<OriginalModel>

    /** {"objectId", "objectType", "visitType"}: one object was opened. */
    @POST("statistics/visit")
    fun reportVisit(@Body body: RequestBody): Observable<OriginalModel>

    /** {"objectId", "objectType", "duration"}: seconds spent on an object's page. */
    @POST("statistics/duration")
    fun reportDuration(@Body body: RequestBody): Observable<OriginalModel>

    /** {"articleId"}: an article was read to its end. */
    @POST("statistics/read")
    fun reportRead(@Body body: RequestBody): Observable<OriginalModel>
}
