/*
 * Declares three Retrofit POST endpoints for element checks and space selection. Each takes a
 * request body the caller has already built and returns an RxJava Observable of OriginalModel, so
 * the interface fixes no field names.
 */
package space

import retrofit2.http.Body
import io.reactivex.Observable
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import retrofit2.http.POST

interface SpaceApi {

    /**
     * 校验界面元素
     */
    @POST("check/checkElement")
    fun checkElement(@Body params: RequestBody): Observable<OriginalModel>

    /**
     * 批量保存用户选中的space
     */
    @POST("space/saveBatchSelectedSpace")
    fun saveBatchSelectedSpace(@Body params: RequestBody): Observable<OriginalModel>

    /**
     * 获取 space 列表
     */
    @POST("space/listExternalSpaceWithSelected")
    fun listExternalSpaceWithSelected(@Body params: RequestBody): Observable<OriginalModel>

}
