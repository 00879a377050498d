/*
 * Declares the Retrofit account, code, resource and announcement endpoints, all as POST. Many
 * methods declare a nullable RequestBody and a nullable Observable, so Kotlin callers see a
 * nullable return type and must unwrap it.
 */
package app.legal

import io.reactivex.Observable
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {

    /**
     * The registration and login variants differ only by path, and each expects the caller to
     * build the JSON RequestBody.
     */
    @POST("user/mobile-register-v2")
    fun registerByMobile(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/email-register-v2")
    fun registerByEmail(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/mobile-quick-login")
    fun mobileQuickLogin(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/email-login-v2")
    fun loginByEmail(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/mobile-login")
    fun loginByMobile(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/user-bind-mobile-or-email")
    fun bindMobileOrEmail(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/user-bind-mobile")
    fun bindMobile(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/update-head-sculpture")
    fun updateHeadSculpture(@Body params: Map<String, String>): Observable<OriginalModel>

    @POST("user/update-user-info")
    fun updateUserInfo(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/update-email-password")
    fun updateEmailPassword(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/reset-email-password-v2")
    fun resetEmailPassword(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("user/logout")
    fun logout(@Body params: RequestBody?): Observable<OriginalModel>

    /**
     * bind-wx-v2 sits under user/, while the other Wx endpoints use user_v2/.
     */
    @POST("user/bind-wx-v2")
    fun bindWx(@Body params: RequestBody?): Observable<OriginalModel>

    /**
     * Takes a map body instead of a RequestBody, and AccountApi.loginWithWxCode sends only the
     * code key.
     */
    @POST("user_v2/wx-login-v2")
    fun loginWithWx(@Body params: Map<String, String>?): Observable<OriginalModel>?

    @POST("user_v2/wx-bind-user-v2")
    fun bindWxUser(@Body params: RequestBody?): Observable<OriginalModel>

    @POST("user_v2/release-bind-wx-v2")
    fun releaseWxBinding(@Body params: RequestBody?): Observable<OriginalModel>

    @POST("user/createCancel")
    fun cancelAccount(@Body params: RequestBody?): Observable<OriginalModel>

    /**
     * AccountApi.getOssToken calls this with an empty map.
     */
    @POST("v2/resources/get-sts-token")
    fun getStsToken(@Body params: Map<String, String>?): Observable<OriginalModel>

    /**
     * AccountApi.verifyCode posts here for every func value, while sendCodeAndToken and sendCode
     * below are split by func.
     */
    @POST("code/checkCode")
    fun checkCode(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("code/sendCodeAndToken")
    fun sendCodeAndToken(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("code/sendCode")
    fun sendCode(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("announcement/listOnShowAnnouncement")
    fun listAnnouncements(@Body params: RequestBody?): Observable<OriginalModel>?

    @POST("friend/card")
    fun getFriendCard(@Body params: Map<String, String>): Observable<OriginalModel>

    /**
     * The only endpoint whose map allows values that are not Strings.
     */
    @POST("v2/resources/batch-del-file")
    fun batchDeleteFiles(@Body params: Map<String, Any>): Observable<OriginalModel>

    /**
     * AccountApi.checkRegisterForbidden sends sourceType "2" here.
     */
    @POST("user/is-forbidden-register")
    fun isRegisterForbidden(@Body params: Map<String, String>): Observable<OriginalModel>

    @POST("user/record-open-screen-times")
    fun recordOpenScreenTimes(@Body params: Map<String, String>?): Observable<OriginalModel>
}
