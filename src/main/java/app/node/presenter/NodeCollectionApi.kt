/*
 * Retrofit declaration: the given JSON body is posted to this path and the answer comes back as an
 * RxJava Observable of the raw OriginalModel.
 */
package app.node.presenter

import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Nodes of a node collection, grouped, with their activity information.
 */
interface NodeCollectionApi {
    @POST("space/queryNodesWithActivityInfo")
    fun queryNodesWithActivityInfo(@Body params: RequestBody): Observable<OriginalModel>
}
