/*
 * Adapts a String callback with data to ApiCallback, passing failureInfo as the error message.
 */
package app.callback

import app.callback2.ApiCallback
import app.http.ResultCallbackWithData

class TextCallback(val delegate: ApiCallback): ResultCallbackWithData<String> {

    override fun succeed(data: String?) {
        delegate.onResult(data as String)
    }

    override fun onFailure(errCode: Int, failureInfo: String?, data: String?) {
        // Failure data is ignored, and a null failureInfo means onError is skipped.
        failureInfo?.run {
	    delegate.onError(errCode, failureInfo)
	}
    }
}
