/*
 * Retrofit endpoints for share records: both POST a prebuilt request body and return an RxJava
 * Observable of the raw response model, which the caller must subscribe to.
 */
package share.api

import retrofit2.http.Body
import io.reactivex.Observable
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import retrofit2.http.POST

interface ShareHttpService {

    /**
     * 创建分享记录
     */
    @POST("share/create")
    fun createShare(@Body prams: RequestBody): Observable<OriginalModel>

    /**
     * 更新分享记录
     */
    @POST("share/updateShareRecord")
    fun updateShareRecord(@Body prams: RequestBody): Observable<OriginalModel>
}
