package app.event

/**
 * Carries a resource key and its length, so receivers can update the item with that key.
 */
class ResourceTimeLengthEvent(val key: String?, val duration: Long)
