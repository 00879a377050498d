package app.model

/**
 * Carries no data; posted each time a tag is removed from an edited list.
 */
class TagChangedEvent
