package batchevent

/**
 * Carries one type: 4 reloads the outer world list, any other value the inner one.
 */
class SaveBatchEvent(val type: Int)
