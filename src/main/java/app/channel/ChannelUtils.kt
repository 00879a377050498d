/*
 * Keeps a producer coroutine suspended after closing its channel, and runs the cleanup block once
 * it ends.
 */
package app.channel

import app.coroutine2.ProducerContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext

// 工具方法
object ChannelUtils {
    //挂起，并等待Channel关闭
    @JvmStatic
    suspend fun  awaitClose2(channel: Channel<*>, block: () -> Unit){
        // Fails fast unless the caller's ProducerContext is this same channel.
        check(coroutineContext[ProducerContext.Key] === channel) { "awaitClose() can only be invoked from the producer context" }
        try {
            // The continuation is never resumed here, so this ends only on cancellation, and then
            // the finally block runs.
            suspendCancellableCoroutine<Unit> {
                channel.close()
            }
        } finally {
            block()
        }
    }
}
