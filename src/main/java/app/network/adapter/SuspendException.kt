/*
 * Hands an exception to a coroutine through its dispatcher, so the coroutine fails there and the
 * current call only reports suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.adapter

import app.coroutine2.CoroutineDispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended

// Suspends the caller and resumes it with the exception after a dispatch.
@Suppress("UNCHECKED_CAST") fun throwInCoroutine(
  e: Exception, continuation: Continuation<*>) : Any {

  // The failure is resumed through the dispatcher on the continuation's context, not directly in
  // this frame.
  CoroutineDispatchers.dispatcher.dispatch(continuation.context) {
    continuation.intercepted().resumeWith(Result.failure(e))
  }

  probeCoroutineSuspended(continuation as Continuation<Any>)

  // COROUTINE_SUSPENDED tells the caller to suspend and wait for that dispatched resumption.
  return COROUTINE_SUSPENDED
}
