/*
 * Base class for flows that have a coroutine context, a buffer capacity and an overflow policy.
 * fuse merges new settings with the current ones and calls the subclass's create only when the
 * result differs, so subclasses must make create build an instance with exactly the given values.
 * toString lists only the settings that differ from their plain values.
 */
package flow.channel

import app.channel.BufferOverflow
import flow.TypedMarker
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmField

public abstract class ChannelFlow<T>(
    @JvmField public val context: CoroutineContext,
    @JvmField public val capacity: Int,
    @JvmField public val onBufferOverflow: BufferOverflow
) : TypedMarker<T> {

    public abstract fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T>

    /**
     * Returns this or a new instance from create; it never changes the current one.
     */
    public fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): TypedMarker<T> {
        // In a CoroutineContext sum, the right operand wins on a matching key, so this flow's own
        // context elements override the ones passed in.
        val newContext = context + this.context
        val newCapacity: Int
        val newOnOverflow: BufferOverflow

        // Under SUSPEND the capacities are combined and this flow's own overflow policy stays; any
        // other policy replaces both capacity and policy with the new values.
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            val c1 = this.capacity
            val c2 = capacity
            // The special values -3 and -2 defer to the other capacity; otherwise the sum is used, clamped on overflow
            newCapacity = when {
                c1 == -3 -> c2
                c2 == -3 -> c1
                c1 == -2 -> c2
                c2 == -2 -> c1
                else -> {
                    val sum = c1 + c2
                    // For example, 2 and 3 give 5, while Int.MAX_VALUE plus 1 wraps negative and
                    // so becomes Int.MAX_VALUE.
                    if (sum >= 0) sum else Int.MAX_VALUE
                }
            }
            newOnOverflow = this.onBufferOverflow
        } else {
            newCapacity = capacity
            newOnOverflow = onBufferOverflow
        }

        // When nothing changes, this is returned, so no extra instance is created.
        if (newContext == this.context && newCapacity == this.capacity && newOnOverflow == this.onBufferOverflow) {
            return this
        }
        return create(newContext, newCapacity, newOnOverflow)
    }

    override fun toString(): String {
        val elements = ArrayList<String>(4)
        if (context != EmptyCoroutineContext) elements.add("context=$context")
        // With an empty context, a capacity of -3 and SUSPEND, the result is just the class name
        // followed by "[]".
        if (capacity != -3) elements.add("capacity=$capacity")
        if (onBufferOverflow != BufferOverflow.SUSPEND) elements.add("onBufferOverflow=$onBufferOverflow")
        return "${javaClass.simpleName}[${elements.joinToString(", ")}]"
    }
}
