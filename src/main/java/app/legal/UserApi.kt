package app.legal

import bb.d_2
import com.evtatra.libray.http.OriginalModel
import okhttp3.RequestBody
import tc.a
import tc.o_2

/**
 * User and account endpoints; many return nullable calls, so callers must handle null.
 */
interface UserApi {

    @o_2("user/mobile-register-v2")
    fun registerByMobile(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("user/email-register-v2")
    fun registerByEmail(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("user/mobile-quick-login")
    fun mobileQuickLogin(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("user/email-login-v2")
    fun loginByEmail(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("user/mobile-login")
    fun loginByMobile(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("user/user-bind-mobile-or-email")
    fun bindMobileOrEmail(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("user/user-bind-mobile")
    fun bindMobile(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("user/update-head-sculpture")
    fun updateHeadSculpture(@a params: Map<String, String>): d_2<OriginalModel>

    @o_2("user/update-user-info")
    fun updateUserInfo(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("user/update-email-password")
    fun updateEmailPassword(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("user/reset-email-password-v2")
    fun resetEmailPassword(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("user/logout")
    fun logout(@a params: RequestBody?): d_2<OriginalModel>

    @o_2("user/bind-wx-v2")
    fun bindWx(@a params: RequestBody?): d_2<OriginalModel>

    /**
     * These paths use the user_v2 prefix, not user.
     */
    @o_2("user_v2/wx-login-v2")
    fun loginWithWx(@a params: Map<String, String>?): d_2<OriginalModel>?

    @o_2("user_v2/wx-bind-user-v2")
    fun bindWxUser(@a params: RequestBody?): d_2<OriginalModel>

    @o_2("user_v2/release-bind-wx-v2")
    fun releaseWxBinding(@a params: RequestBody?): d_2<OriginalModel>

    @o_2("user/createCancel")
    fun cancelAccount(@a params: RequestBody?): d_2<OriginalModel>

    /**
     * Returns the STS credentials that are parsed into OSSBean.
     */
    @o_2("v2/resources/get-sts-token")
    fun getStsToken(@a params: Map<String, String>?): d_2<OriginalModel>

    @o_2("code/checkCode")
    fun checkCode(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("code/sendCodeAndToken")
    fun sendCodeAndToken(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("code/sendCode")
    fun sendCode(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("announcement/listOnShowAnnouncement")
    fun listAnnouncements(@a params: RequestBody?): d_2<OriginalModel>?

    @o_2("friend/card")
    fun getFriendCard(@a params: Map<String, String>): d_2<OriginalModel>

    /**
     * The map values are Any, so the file list may be sent as a JSON array.
     */
    @o_2("v2/resources/batch-del-file")
    fun batchDeleteFiles(@a params: Map<String, Any>): d_2<OriginalModel>

    @o_2("user/is-forbidden-register")
    fun isRegisterForbidden(@a params: Map<String, String>): d_2<OriginalModel>

    @o_2("user/record-open-screen-times")
    fun recordOpenScreenTimes(@a params: Map<String, String>?): d_2<OriginalModel>
}
