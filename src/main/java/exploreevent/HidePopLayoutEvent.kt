package exploreevent

/**
 * Carries no data; asks the explore screen to hide its space update layout.
 */
class HidePopLayoutEvent
