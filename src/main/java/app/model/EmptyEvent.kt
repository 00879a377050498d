package app.model

/**
 * Carries no data; posted when a resource list comes back empty, so the pager returns to its
 * last page.
 */
class EmptyEvent
