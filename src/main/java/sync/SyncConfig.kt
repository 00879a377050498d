/*
 * Holds one process-wide, mutable draft sync interval that starts at zero.
 */
package sync

/**
 * Draft sync setting: the interval in milliseconds, set when the edit screen caches a node.
 */
object SyncConfig {
    var intervalMillis: Long = 0
}
