/*
 * Empty marker type; DetailsViewHolder registers one instance per holder in the shared
 * ObserverRegistry.
 */
package app.explore.ui;

public final class Observer {
}
