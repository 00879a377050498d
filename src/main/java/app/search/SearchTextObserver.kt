/*
 * Reacts to each text emission from the search field by driving the SearchPopupController. Blank
 * text left-aligns the field, restores its hint and clears any shown results. Other text centres
 * the field and, unless the controller is marked submitted, posts the keyword to the instant
 * search API, with SearchResultCallback handling the reply.
 */
package app.search

import android.text.TextUtils
import android.view.Gravity
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import app.legal.ApiConfigSingleton
import app.legal.InstantSearchApi
import app.legal.SearchResultListType
import app.http.ApiClient
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.log.LogUtils

class SearchTextObserver(val host: SearchPopupController):Observer<Any>{
    override fun onNext(t: Any) {
        // Each emission must be a CharSequence, or this cast throws.
        val text = t as CharSequence
        LogUtils.debug("SearchView onNext->$text")

        // Because the text is trimmed first, input of only spaces counts as blank.
        if (TextUtils.isEmpty(text.trim())) {
            host.editText?.setGravity(Gravity.LEFT)
            host.editText?.setHint(host.context.resources.getString(R.string.moment_hint))
            // The results are cleared and redrawn with an empty query only when some are shown, so
            // blank input with no results does no redraw.
            if (null!=host.searchResults&& !host.searchResults?.isEmpty()!!) {
                host.searchResults?.clear()
                host.showResults(host.editText, "")
            }
            val popup = host.popup
            if (null!=popup && popup.popupWindow.isShowing) {
                if (host.popupReady)
                    host.editText?.requestFocus()
            }
        } else {
            host.editText?.setGravity(Gravity.CENTER)
            host.editText?.setHint("")
            // Once submitted is true, further typing sends no requests.
            if (!host.submitted) {
            // The keyword is not trimmed, so " ab " is sent with its spaces.
            val keyword= t.toString()
            if (!TextUtils.isEmpty(keyword)) {
                val apiClient: ApiClient = ApiConfigSingleton.instance
                val callback = SearchResultCallback(host, keyword)
                val api = apiClient.create(InstantSearchApi::class.java)
                val params = hashMapOf("searchCriteria" to keyword)
                // Builds a body such as {"searchCriteria":"ab"}.
                val json = JSON.toJSONString(params)
                apiClient.enqueueWithTypeReference(api.searchNode(json.toRequestBody("application/json;charset=UTF-8".toMediaType())), callback,
                        SearchResultListType())
            }
        }
        }


    }

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}

    /**
     * After onError, Rx delivers no further emissions, so later typing is not observed.
     */
    override fun onError(e: Throwable) {
        LogUtils.error("onError>>>>"+e.localizedMessage)
    }
}
