/*
 * Declares the Retrofit friend endpoints, each returning an RxJava Observable of OriginalModel.
 * Paths have no leading slash, so they resolve against the base URL of the ApiConfig instance that
 * creates this interface. Most methods take a prebuilt RequestBody. getFriendStats and
 * searchFriends send a query map with GET, and getFriendInfo passes a raw map for the converter to
 * serialize.
 */
package app.legal

import io.reactivex.Observable
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface FriendApi {

    @POST("friend/add-v2")
    fun addFriendV2(@Body params: RequestBody): Observable<OriginalModel>

    @POST("friend/notice/edit")
    fun editFriendNotice(@Body params: RequestBody): Observable<OriginalModel>

    /**
     * FriendApplyApi.replyFriendApply posts its reply body here.
     */
    @POST("friend/check")
    fun checkFriend(@Body params: RequestBody): Observable<OriginalModel>

    @POST("friend/relieve")
    fun relieveFriend(@Body params: RequestBody): Observable<OriginalModel>

    @POST("friend/notice/list")
    fun getFriendNoticeList(@Body params: RequestBody): Observable<OriginalModel>

    @GET("friend/statis")
    fun getFriendStats(@QueryMap params: Map<String, String>): Observable<OriginalModel>

    @POST("friend/notice/unread")
    fun getUnreadNotices(@Body params: RequestBody): Observable<OriginalModel>

    @POST("friend/rel/list")
    fun getRelList(@Body params: RequestBody): Observable<OriginalModel>

    @GET("friend/seach")
    fun searchFriends(@QueryMap params: Map<String, String>): Observable<OriginalModel>

    @POST("friend/card")
    fun getFriendInfo(@Body params: Map<String, String>): Observable<OriginalModel>

    @POST("friend/set_friend_remark")
    fun setFriendRemark(@Body params: RequestBody): Observable<OriginalModel>

    @POST("friend/query/friendsNodes")
    fun getFriendsNodes(@Body params: RequestBody): Observable<OriginalModel>
}
