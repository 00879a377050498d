/*
 * Adapts a String result callback to ApiCallback, with the failure data used as the error message.
 */
package app.callback

import app.callback2.ApiCallback
import app.http.ResultCallback

class StringCallback(val delegate: ApiCallback) : ResultCallback<String> {

    override fun succeed(data: String?) {
        delegate.onResult(data as String)
    }

    override fun onFailure(errCode: Int, data: String?) {
        // onError is skipped entirely when the failure data is null.
        data?.run {
		   delegate.onError(errCode, data)
	    }
    }

}
