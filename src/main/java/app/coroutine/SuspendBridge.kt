/*
 * Calls a suspend lambda directly on a given continuation and turns its outcome into what a
 * suspending caller returns: the suspension marker, a plain value, or a thrown cause.
 */
package app.coroutine

import app.coroutine2.FailedState
import app.coroutine2.JobStates
import app.coroutine2.PendingStateBox
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import scope.ScopedCoroutine

/**
 * 协程工具类.
 */
object SuspendBridge {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T, R> runSuspend(cont: ScopedCoroutine<in T>, block: R, fx: suspend R.() -> T): Any? {
        var result: Any?
        try {
            // The cast calls the suspend lambda with its receiver and continuation as plain
            // arguments. Any throw becomes a FailedState, so it goes through tryComplete like a
            // normal result.
            result = (fx as (R, Continuation<T>) -> Any?).invoke(block, cont)
        } catch (e: Throwable) {
            result = FailedState(e)
        }
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED // fx() 已挂起
        }
        result = cont.tryComplete(result)
        // Waiting for children is reported as a suspension, so the caller resumes later through
        // the continuation.
        if (result === JobStates.WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED // 仍需等待子协程完成，挂起
        } else if (result is FailedState) {
            throw result.cause
        } else if (result is PendingStateBox) {
            // A boxed state is unwrapped so the caller gets the raw value.
            result = result.state
        }
        return result
    }
}
