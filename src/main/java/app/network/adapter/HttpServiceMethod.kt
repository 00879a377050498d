/*
 * Turns a service method invocation into an OkHttpCall and lets each subclass adapt it.
 * CallAdaptedMethod returns whatever its call adapter produces. The two suspend variants take the
 * caller's continuation from the last argument and enqueue the adapted call. The Call2 result then
 * resumes that continuation. A cancelled coroutine cancels the call. Exceptions raised while
 * setting this up reach the coroutine through throwInCoroutine instead of being thrown to the
 * caller. File-wide suppression lets the code use internal coroutine helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.adapter

import app.coroutine2.CancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended
import okhttp3.Call
import okhttp3.ResponseBody

/** Adapts an invocation of an interface method into an HTTP call. */
abstract class HttpServiceMethod<ResponseT, ReturnT>(
  val requestFactory: RequestFactory,
  val callFactory: Call.Factory,
  val responseConverter: Converter<ResponseBody, ResponseT>) : ServiceMethod<ReturnT>() {

  final override fun invoke(args: Array<Any>): ReturnT? {
    // Each invocation builds its own OkHttpCall, so no call object is shared between invocations.
    val okHttpCall = OkHttpCall(requestFactory, args, callFactory, responseConverter)
    return adapt(okHttpCall, args)
  }

  abstract fun adapt(call: Call2<ResponseT>, args: Array<Any>): ReturnT?

  class CallAdaptedMethod<ResponseT, ReturnT>(
    requestFactory: RequestFactory, callFactory: Call.Factory,
    responseConverter: Converter<ResponseBody, ResponseT>,
    private val callAdapter: CallAdapter<ResponseT, ReturnT>) : HttpServiceMethod<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {

    override fun adapt(call: Call2<ResponseT>, args: Array<Any>): ReturnT? {
      return callAdapter.adapt(call)
    }
  }

  class SuspendResponseMethod<ResponseT>(
    requestFactory: RequestFactory, callFactory: Call.Factory,
    responseConverter: Converter<ResponseBody, ResponseT>,
    private val callAdapter: CallAdapter<ResponseT, Call2<ResponseT>>) : HttpServiceMethod<ResponseT, Any>(requestFactory, callFactory, responseConverter) {

    override fun adapt(call: Call2<ResponseT>, args: Array<Any>): Any {
      val call2 = callAdapter.adapt(call)
      @Suppress("UNCHECKED_CAST")
      var continuation = args[args.size - 1] as Continuation<Any>
      return try {
        // intercepted wraps the continuation with its context's interceptor, so resumption goes
        // through the coroutine's dispatcher.
        val cancellable = CancellableCoroutine(continuation.intercepted())
        // The cancel hook is registered before enqueue, so cancelling the coroutine after this
        // point also cancels the HTTP call.
        cancellable.invokeOnCancellation { call2.cancel() }
        call2.enqueue(ContinuationCallback(cancellable))
        val result = cancellable.getResult()
        // When the result is COROUTINE_SUSPENDED, the caller suspends and the debug probe is told
        // so; any other result is returned directly.
        if (result === COROUTINE_SUSPENDED) {
          probeCoroutineSuspended(continuation)
        }
        result
      } catch (exception: Exception) {
        // A failed cast, adapt or enqueue resumes the coroutine with the exception, and the caller
        // suspends.
        throwInCoroutine(exception, continuation)
      }
    }
  }

  class SuspendBodyMethod<ResponseT>(
    requestFactory: RequestFactory, callFactory: Call.Factory,
    responseConverter: Converter<ResponseBody, ResponseT>,
    private val callAdapter: CallAdapter<ResponseT, Call2<ResponseT>>) : HttpServiceMethod<ResponseT, Any>(requestFactory, callFactory, responseConverter) {

    override fun adapt(call: Call2<ResponseT>, args: Array<Any>): Any {
      val call2 = callAdapter.adapt(call)
      @Suppress("UNCHECKED_CAST")
      var continuation = args[args.size - 1] as Continuation<Any>
      return try {
        val cancellable = CancellableCoroutine(continuation.intercepted())
        cancellable.invokeOnCancellation { call2.cancel() }
        // The only difference from SuspendResponseMethod is the callback, BodyContinuationCallback
        // instead of ContinuationCallback.
        call2.enqueue(BodyContinuationCallback(cancellable))
        val result = cancellable.getResult()
        if (result === COROUTINE_SUSPENDED) {
          probeCoroutineSuspended(continuation)
        }
        result
      } catch (e: Exception) {
        throwInCoroutine(e, continuation)
      }
    }
  }
}
