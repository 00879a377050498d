/*
 * Keeps the signed-in user's profile in memory and mirrors the fields into KvStore under fixed
 * string keys, so a later process can rebuild it. One shared object comes from getInstance, which
 * on first use creates it and restores it from storage through load(null). Calling load with a
 * bean instead overwrites both memory and storage. Setters write a field and its store entry
 * together and remove the key when the value is empty. clear wipes every key and resets the
 * fields, and login state depends only on a non-empty token.
 */
package app.ui3

import android.text.TextUtils

import app.util3.KvStore

import com.evtatra.main.request.bean.UserBean

class UserInfo {
    var userId: String? = null
    var nickName: String? = null
    var token: String? = null
    var email: String? = null
    var mobile: String? = null
    /**
     * Writes from outside go through setCountryCode, which also persists the value.
     */
    private var countryCode: String? = null
    var bindMobile = 0
    var bindWeiXin = 0
    var bindFacebook = 0
    var spaceId: String? = null
    /**
     * A new object starts at 1, and load(null) also falls back to 1 when nothing is stored.
     */
    var subjectType = 1
    var bindEmail = 0
    var firstLoginIn = 0
    var inOrOut = 0

    /**
     * Drops only the token, so isLoggedIn turns false while the other fields and keys stay as they
     * are.
     */
    fun clearToken() {
        KvStore.remove("UserInfo.KEY_USER_TOKEN")
        token = null
    }

    /**
     * Removes every key that load writes or removes, then resets the fields. subjectType becomes 0
     * here, not the 1 used by a new object.
     */
    fun clear() {
        KvStore.remove("UserInfo.KEY_USER_NO")
        KvStore.remove("UserInfo.KEY_NICKE_NAME")
        KvStore.remove("UserInfo.KEY_USER_TOKEN")
        KvStore.remove("UserInfo.KEY_USER_PASSWORD")
        KvStore.remove("UserInfo.KEY_USER_EMAIL")
        KvStore.remove("UserInfo.KEY_USER_PHONE")
        KvStore.remove("UserInfo.KEY_USER_FACEBOOK")
        KvStore.remove("UserInfo.KEY_USER_COUNTRY_CODE")
        KvStore.remove("UserInfo.KEY_USER_UNIONID")
        KvStore.remove("UserInfo.KEY_USER_BIND_MOBILE")
        KvStore.remove("UserInfo.KEY_USER_BIND_WX")
        KvStore.remove("UserInfo.KEY_USER_BIND_FACEBOOK")
        KvStore.remove("UserInfo.KEY_USER_SPACEID")
        KvStore.remove("UserInfo.KEY_USER_LOGINTYPE")
        KvStore.remove("UserInfo.KEY_USER_BIND_EMAIL")
        KvStore.remove("UserInfo.KEY_USER_LOGIN_FIRST")
        KvStore.remove("UserInfo.KEY_USER_IN_OR_OUT")
        userId = null
        nickName = null
        token = null
        email = null
        mobile = null
        countryCode = null
        bindWeiXin = 0
        bindMobile = 0
        bindFacebook = 0
        spaceId = null
        subjectType = 0
        bindEmail = 0
        firstLoginIn = 0
        inOrOut = 0
    }

    fun setCountryCode(code: String?) {
        countryCode = code
        // Null and "" both delete the key instead of storing an empty value.
        if (code == null || code.isEmpty()) KvStore.remove("UserInfo.KEY_USER_COUNTRY_CODE")
        else KvStore.put("UserInfo.KEY_USER_COUNTRY_CODE", code)
    }

    /**
     * The bind flag is stored even when the address is empty. For example, setEmail("", 0) removes
     * the email key but writes 0 under the bind-email key.
     */
    fun setEmail(mail: String, bindEmail: Int) {
        email = mail
        this.bindEmail = bindEmail
        if (mail.isEmpty()) KvStore.remove("UserInfo.KEY_USER_EMAIL")
        else KvStore.put("UserInfo.KEY_USER_EMAIL", mail)
        KvStore.put("UserInfo.KEY_USER_BIND_EMAIL", bindEmail)
    }

    fun setMobile(phone: String, bindMobile: Int) {
        mobile = phone
        this.bindMobile = bindMobile
        if (phone.isEmpty()) KvStore.remove("UserInfo.KEY_USER_PHONE")
        else KvStore.put("UserInfo.KEY_USER_PHONE", phone)
        KvStore.put("UserInfo.KEY_USER_BIND_MOBILE", bindMobile)
    }

    /**
     * The union id is persisted but kept in no field, so it can only be reached through KvStore.
     */
    fun setUnionId(unionId: String, bindWeiXin: Int) {
        this.bindWeiXin = bindWeiXin
        if (unionId.isEmpty()) KvStore.remove("UserInfo.KEY_USER_UNIONID")
        else KvStore.put("UserInfo.KEY_USER_UNIONID", unionId)
        KvStore.put("UserInfo.KEY_USER_BIND_WX", bindWeiXin)
    }

    // A non-null bean is taken over and persisted; null restores the values from storage.
    fun load(bean: UserBean?) {
        if (bean != null) {
            userId = bean.id
            // The nickname is trimmed in memory but stored untrimmed below, so a later load(null)
            // gives back the untrimmed text.
            nickName = bean.nickName?.trim()
            token = bean.token
            bean.password
            email = bean.email
            mobile = bean.mobile
            countryCode = bean.countryCode
            bean.facebook
            bean.wxId
            bindWeiXin = bean.bindWeiXin
            bindMobile = bean.bindMobile
            bindFacebook = bean.bindFacebook
            spaceId = bean.spaceId
            subjectType = bean.subjectType
            bindEmail = bean.bindEmail
            firstLoginIn = bean.isFirstLoginIn
            inOrOut = bean.inOrOut
            KvStore.put("UserInfo.KEY_USER_NO", bean.id)
            KvStore.put("UserInfo.KEY_NICKE_NAME", bean.nickName)
            KvStore.put("UserInfo.KEY_USER_TOKEN", bean.token)
            // This path removes the password key on every load with a bean.
            KvStore.remove("UserInfo.KEY_USER_PASSWORD")
            KvStore.put("UserInfo.KEY_USER_EMAIL", bean.email)
            KvStore.put("UserInfo.KEY_USER_PHONE", bean.mobile)
            KvStore.put("UserInfo.KEY_USER_FACEBOOK", bean.facebook)
            KvStore.put("UserInfo.KEY_USER_COUNTRY_CODE", bean.countryCode)
            KvStore.put("UserInfo.KEY_USER_UNIONID", bean.wxId)
            KvStore.put("UserInfo.KEY_USER_BIND_WX", bean.bindWeiXin)
            KvStore.put("UserInfo.KEY_USER_BIND_MOBILE", bean.bindMobile)
            KvStore.put("UserInfo.KEY_USER_BIND_FACEBOOK", bean.bindFacebook)
            KvStore.put("UserInfo.KEY_USER_SPACEID", bean.spaceId)
            KvStore.put("UserInfo.KEY_USER_LOGINTYPE", bean.subjectType)
            KvStore.put("UserInfo.KEY_USER_BIND_EMAIL", bean.bindEmail)
            KvStore.put("UserInfo.KEY_USER_LOGIN_FIRST", bean.isFirstLoginIn)
            KvStore.put("UserInfo.KEY_USER_IN_OR_OUT", bean.inOrOut)
        } else {
            // Strings are read back as stored. An int missing from storage falls back to 0, except
            // subjectType, which falls back to 1.
            userId = KvStore.getString("UserInfo.KEY_USER_NO")
            nickName = KvStore.getString("UserInfo.KEY_NICKE_NAME")
            token = KvStore.getString("UserInfo.KEY_USER_TOKEN")
            KvStore.getString("UserInfo.KEY_USER_PASSWORD")
            email = KvStore.getString("UserInfo.KEY_USER_EMAIL")
            mobile = KvStore.getString("UserInfo.KEY_USER_PHONE")
            KvStore.getString("UserInfo.KEY_USER_FACEBOOK")
            countryCode = KvStore.getString("UserInfo.KEY_USER_COUNTRY_CODE")
            KvStore.getString("UserInfo.KEY_USER_UNIONID")
            spaceId = KvStore.getString("UserInfo.KEY_USER_SPACEID")
            bindMobile = KvStore.getInt("UserInfo.KEY_USER_BIND_MOBILE") ?: 0
            bindWeiXin = KvStore.getInt("UserInfo.KEY_USER_BIND_WX") ?: 0
            bindFacebook = KvStore.getInt("UserInfo.KEY_USER_BIND_FACEBOOK") ?: 0
            subjectType = KvStore.getInt("UserInfo.KEY_USER_LOGINTYPE") ?: 1
            bindEmail = KvStore.getInt("UserInfo.KEY_USER_BIND_EMAIL") ?: 0
            firstLoginIn = KvStore.getInt("UserInfo.KEY_USER_LOGIN_FIRST") ?: 0
            inOrOut = KvStore.getInt("UserInfo.KEY_USER_IN_OR_OUT") ?: 0
        }
    }

    /**
     * Only the value 1 counts as bound; any other number, such as 2, reads as unbound.
     */
    fun isMobileBound(): Boolean {
        return bindMobile == 1
    }

    fun isWeixinBound(): Boolean {
        return bindWeiXin == 1
    }

    /**
     * A null token and an empty token both mean logged out, for example after clearToken.
     */
    fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(token)
    }

    companion object {
        private var current: UserInfo? = null

        /**
         * The same user as getInstance(); setting it replaces the current one.
         */
        var instance: UserInfo
            /**
             * Reading goes through getInstance, so the first access also restores the user from
             * storage.
             */
            @JvmName("currentInstance") get() = getInstance()
            /**
             * Assigning replaces the shared object without calling load or writing anything to
             * KvStore.
             */
            @JvmName("replaceInstance") set(value) {
                current = value
            }

        val holder: Companion
            get() = this

        @JvmStatic
        fun getInstance(): UserInfo {
            // The first call builds the object and fills it from storage. Later calls return that
            // same object until the instance setter replaces it.
            if (current == null) {
                current = UserInfo()
                current!!.load(null)
            }
            return current!!
        }
    }
}
