/*
 * Sends an uncaught coroutine exception to the context's CoroutineExceptionHandler if there is
 * one, and otherwise to handleCoroutineException. If the handler itself throws, that failure is
 * reported in its place.
 */
package app.coroutine2

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

internal object CoroutineErrors {
    /**
     * 异常处理
     */
    fun handleUncaught(context: CoroutineContext, e: Throwable) {
        try {
            context[CoroutineExceptionHandler]?.let {
                it.handleException(context, e)
                return
            }
        } catch (throwable: Throwable) {
            var exception = e
            // The handler's failure is wrapped only when it differs from e, and e is kept as
            // suppressed. A handler that rethrows e itself reports e unchanged.
            if (e !== throwable) {
                exception = RuntimeException(
                    "Exception while trying to handle coroutine exception",
                    throwable
                )
                exception.addSuppressed(e)
            }
            // 处理最终异常
            handleCoroutineException(context, exception)
            return
        }
        // 没有异常处理器时交给默认处理
        handleCoroutineException(context, e)
    }
}
