package app.model

/**
 * Carries no data; receivers hide their unread red dot.
 */
class ClearReddotEvent
