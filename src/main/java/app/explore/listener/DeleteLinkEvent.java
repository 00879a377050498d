package app.explore.listener;

/**
 * Carries no data; tells other screens that a link was removed.
 */
public final class DeleteLinkEvent {
}
