/*
 * One mutable list, exposed to Java as a static field through JvmField.
 */
package common

/**
 * The shared list the model holders register their observers in; entries are kept for the life
 * of the process.
 */
object ObserverRegistry {
    @JvmField
    val observers = mutableListOf<Any>()
}
