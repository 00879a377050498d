/*
 * Sends account requests through the UserApi service: register-forbidden check, verification code
 * send and check, Wx-code login and STS token fetch. The code methods serialize a parameter map
 * with fastjson into a UTF-8 JSON body, and the others pass the map itself. Each call goes to
 * enqueueWithClassResult along with the class the response is parsed into. The single instance is
 * built by a synchronized lazy the first time instance is read.
 */
package app.legal

import app.http.ResultListener
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.OSSBean
import com.evtatra.main.request.bean.UserBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AccountApi private constructor() : ApiConfig() {

    fun checkRegisterForbidden(callback: ResultListener<String>) {
        val mApiInterface = create(
            UserApi::class.java
        )
        val params: MutableMap<String, String> = HashMap()
        // The value is fixed at "2" for every request, and the map is passed as the body rather
        // than a JSON string.
        params["sourceType"] = "2"
        val call = mApiInterface.isRegisterForbidden(params)
        enqueueWithClassResult(call, callback, String::class.java)
    }

    fun sendCode(
        account: String,
        countryCode: String?,
        func: Int,
        way: Int,
        callback: ResultListener<String>
    ) {
        val mApiInterface = create(
            UserApi::class.java
        )
        val jsonObject = HashMap<String, Any>()
        jsonObject["account"] = account
        jsonObject["func"] = func
        jsonObject["way"] = way
        // A null countryCode leaves the key out of the JSON instead of sending null.
        countryCode?.let{jsonObject["countryCode"] = it}
        val body: RequestBody = JSON.toJSONString(jsonObject)
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        // func values 2, 5 and 6 go to code/sendCodeAndToken and every other value goes to
        // code/sendCode. For example, func = 5 posts to the former and func = 1 to the latter,
        // with the same body either way.
        if (func == 2 || func == 5 || func == 6) {
            val call = mApiInterface.sendCodeAndToken(body)
            enqueueWithClassResult(call, callback, String::class.java)
        } else {
            val call = mApiInterface.sendCode(body)
            enqueueWithClassResult(call, callback, String::class.java)
        }
    }

    fun verifyCode(
        account: String,
        code: String,
        countryCode: String?,
        func: Int,
        way: Int,
        callback: ResultListener<String>
    ) {
        val mApiInterface = create(
            UserApi::class.java
        )
        val jsonObject: HashMap<String, Any> = hashMapOf("account" to account, "code" to code)
        jsonObject["func"] = func
        jsonObject["way"] = way
        countryCode?.let{jsonObject["countryCode"] = it}
        val body: RequestBody = JSON.toJSONString(jsonObject)
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        // Unlike sendCode, every func value goes to the single code/checkCode endpoint.
        val call = mApiInterface.checkCode(body)
        enqueueWithClassResult(call, callback, String::class.java)
    }

    fun loginWithWxCode(code: String, callback: ResultListener<UserBean>) {
        val mApiInterface = create(
            UserApi::class.java
        )
        val params: MutableMap<String, String> = HashMap()
        params["code"] = code
        val call = mApiInterface.loginWithWx(params)
        enqueueWithClassResult(call, callback, UserBean::class.java)
    }

    fun getOssToken(callback: ResultListener<OSSBean?>) {
        val apiInterface = create(UserApi::class.java)
        // The map stays empty, so the request carries no parameters.
        val param: MutableMap<String, String> = LinkedHashMap()
        val call = apiInterface.getStsToken(param)
        enqueueWithClassResult(call, callback, OSSBean::class.java)
    }

    companion object {
        val instance6 = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AccountApi()
        }
        val instance: AccountApi
            get() = instance6.value

    }
}
