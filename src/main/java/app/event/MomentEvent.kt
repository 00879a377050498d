package app.event

/**
 * Carries one type code; the moment result screen posts 5 when it closes.
 */
class MomentEvent(val type: Int)
