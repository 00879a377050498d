/*
 * Marker interface that adds no members of its own to BaseMarker.
 */
package app.cast.media;

public interface ExtendedMarker extends BaseMarker {}
