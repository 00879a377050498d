/*
 * Wraps a suspend block that runs with a ac.c_2<T> receiver and passes the context, capacity and
 * overflow setting unchanged to the base constructor.
 */
package flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BlockChannelFlow<T>(
    private val block: suspend ac.c_2<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: ac.a = ac.a.SUSPEND
) : cc.a<T>( context, capacity, onBufferOverflow) {
    /**
     * Builds a fresh instance that keeps the same block and takes the new settings.
     */
    override fun a(context: CoroutineContext, capacity: Int, onBufferOverflow: ac.a): cc.a<T> =
        BlockChannelFlow(block, context, capacity, onBufferOverflow)

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
