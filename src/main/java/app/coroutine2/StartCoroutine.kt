/*
 * Runs a suspend block as a coroutine whose receiver scope and completion are both this object.
 * run sends its first step through the context's interceptor. A failure thrown while starting
 * completes the coroutine with that failure and is then rethrown.
 */
package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * 启动协程
 */
internal class StartCoroutine(
    context: CoroutineContext, block:
    suspend AppCoroutineScope.() -> Unit
) : BaseCoroutine(context, false) {

    /**
     * Creating the coroutine does not start it; its first step happens only in run.
     */
    private val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun run() {
        try {
            continuation.intercepted()
                .resumeCancellableWith(Result.success(Unit), null)
        } catch (e: Throwable) {
            // 以失败结果恢复协程，再抛出异常
            resumeWith(Result.failure(e))
            throw e
        }
    }
}
