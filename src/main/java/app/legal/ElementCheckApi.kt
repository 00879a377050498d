/*
 * Posts an element check to check/checkElement through TraceApi and reports the String result via
 * enqueueWithCallback. The single instance is created lazily on first access.
 */
package app.legal

import app.http.ResultCallback
import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ElementCheckApi private constructor() : ApiConfig() {
    fun checkElement(elementId: String, callback: ResultCallback<String>) {
        val mApiInterface = create(TraceApi::class.java)
        val jsonObject = HashMap<String, Any>()
        jsonObject["elementId"] = elementId
        // elementType is always the number 2, and only elementId varies per call.
        jsonObject["elementType"] = 2
        val body: RequestBody = JSON.toJSONString(jsonObject)
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        val call = mApiInterface.checkElement(body)
        enqueueWithCallback(call, callback, String::class.java)
    }

    companion object{
        val instance5 = lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            ElementCheckApi()
        }
        /**
         * Reading this forces the lazy, so construction happens once even if threads race.
         */
        val instance: ElementCheckApi
            get() = instance5.value
    }
}
