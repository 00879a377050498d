/*
 * Declares two POST endpoints whose bodies are plain maps. pushVersionUpdate accepts null values,
 * and getInstantIcon does not.
 */
package app.legal

import io.reactivex.Observable
import com.evtatra.libray.http.OriginalModel
import retrofit2.http.Body
import retrofit2.http.POST

interface MiscApi {
    @POST("version/pushVersionUpdate")
    fun pushVersionUpdate(@Body params: Map<String, String?>): Observable<OriginalModel>

    @POST("trace/getInstantIcon")
    fun getInstantIcon(@Body params: Map<String, String>): Observable<OriginalModel>
}
