/*
 * Bridges a Call2 callback to a continuation. A failure resumes it with the throwable, and a
 * response resumes it with the whole Response object.
 */
package app.network.adapter

import app.coroutine2.CoroutineContinuation

class ContinuationCallback<T : Any?>(val continuation: CoroutineContinuation<Any>) : Callback<T> {

  override fun onFailure(call: Call2<T>, t: Throwable) {

    continuation.resumeWith(Result.failure(t))
  }

  override fun onResponse(call: Call2<T>, response: Response<T>) {

    continuation.resumeWith(Result.success(response))
  }
}
