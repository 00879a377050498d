/*
 * Empty marker interface; it declares no methods or constants.
 */
package app.cast.media;

public interface Marker {}
