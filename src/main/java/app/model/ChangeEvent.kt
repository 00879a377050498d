package app.model

/**
 * Carries no fields; only the type itself matters.
 */
class ChangeEvent
