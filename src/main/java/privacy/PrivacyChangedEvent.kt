package privacy

/**
 * Carries the new public flag of a node: 1 is public, any other value private.
 */
class PrivacyChangedEvent(val status: Int)
