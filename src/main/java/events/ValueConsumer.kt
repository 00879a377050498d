/*
 * Single-method callback that takes one value of any type, possibly null.
 */
package events

/**
 * Takes one value, such as a timer tick.
 */
interface ValueConsumer {
    fun accept(t: Any?)
}
